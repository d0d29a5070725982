package com.vellaria.speed.booster.ui.cleanphoto;

import com.vellaria.speed.booster.model.map.MediaInfoModel;

import java.util.List;

import javax.inject.Inject;

/**
 * What the user has chosen to delete on the photo screen: how many photos and how many bytes.
 */
public class PhotoState {

    private int selectedCount;

    private long selectedSize;

    @Inject
    public PhotoState() {
    }

    /**
     * Recounts from the models, which carry the selection themselves.
     */
    public void update(List<MediaInfoModel> selected) {
        selectedCount = 0;
        selectedSize = 0;
        if (selected != null) {
            for (MediaInfoModel model : selected) {
                selectedCount++;
                selectedSize += model.size;
            }
        }
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public long getSelectedSize() {
        return selectedSize;
    }
}
