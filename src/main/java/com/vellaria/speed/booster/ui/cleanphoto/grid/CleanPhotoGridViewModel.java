/*
 * Keeps which list a photo tab shows, along with a PhotoState of its selection. updateSelection
 * recounts the single PhotoState and sets that same object again, so observers get a call on every
 * update even though the reference never changes.
 */
package com.vellaria.speed.booster.ui.cleanphoto.grid;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vellaria.speed.booster.model.map.MediaInfoModel;
import com.vellaria.speed.booster.ui.cleanphoto.PhotoState;

import java.util.List;

/**
 * State of one photo tab: which list it shows and what is selected in it.
 */
public class CleanPhotoGridViewModel extends ViewModel {

    public static final int TYPE_SIMILAR = 0;
    public static final int TYPE_SCREENSHOT = 1;

    /**
     * Stays on similar photos until setType is called.
     */
    private int type = TYPE_SIMILAR;

    private final PhotoState state = new PhotoState();

    private final MutableLiveData<PhotoState> selection = new MutableLiveData<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LiveData<PhotoState> getSelection() {
        return selection;
    }

    public void updateSelection(List<MediaInfoModel> selected) {
        state.update(selected);
        selection.setValue(state);
    }
}
