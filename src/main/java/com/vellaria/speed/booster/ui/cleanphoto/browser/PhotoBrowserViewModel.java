/*
 * Holds the browser's photos as parallel lists of paths, media ids and selection flags, with the
 * current position as LiveData. setPhotos has to run before the index-based getters are used.
 * getIds and getSelected hand out copies, so callers can't change the stored state.
 */
package com.vellaria.speed.booster.ui.cleanphoto.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos shown full screen, the one on screen, and which of them are selected for deletion.
 */
public class PhotoBrowserViewModel extends ViewModel {

    private final List<String> paths = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    private boolean[] selected = new boolean[0];

    private final MutableLiveData<List<String>> photos = new MutableLiveData<>();
    private final MutableLiveData<Integer> position = new MutableLiveData<>();

    public void setPhotos(List<String> paths, List<Integer> ids, boolean[] selected, int start) {
        this.paths.clear();
        this.paths.addAll(paths);
        this.ids.clear();
        this.ids.addAll(ids);
        // Cloned so that toggles here never change the caller's array.
        this.selected = selected.clone();
        photos.setValue(new ArrayList<>(this.paths));
        // Clamps start to the last index; for example, start 9 with 4 photos gives 3, and an empty
        // list gives 0. A negative start stays negative.
        position.setValue(Math.min(start, Math.max(0, this.paths.size() - 1)));
    }

    public LiveData<List<String>> getPhotos() {
        return photos;
    }

    public LiveData<Integer> getPosition() {
        return position;
    }

    public void setPosition(int index) {
        position.setValue(index);
    }

    public int getCount() {
        return paths.size();
    }

    public String getPath(int index) {
        return paths.get(index);
    }

    public ArrayList<Integer> getIds() {
        return new ArrayList<>(ids);
    }

    public boolean[] getSelected() {
        return selected.clone();
    }

    public boolean isSelected(int index) {
        return selected[index];
    }

    /**
     * Selects the photo on screen, or unselects it when it was selected.
     */
    public void switchCurrent() {
        Integer index = position.getValue();
        if (index != null && index >= 0 && index < selected.length) {
            selected[index] = !selected[index];
            // Setting the same index again wakes the position observers so the select label
            // updates.
            position.setValue(index);
        }
    }
}
