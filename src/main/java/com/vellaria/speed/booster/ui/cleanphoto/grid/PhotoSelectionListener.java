/*
 * Callbacks from the photo grid: a tick changed some model's selection, or a photo was tapped,
 * with its image view.
 */
package com.vellaria.speed.booster.ui.cleanphoto.grid;

import android.view.View;

import com.vellaria.speed.booster.model.map.MediaInfoModel;
import com.vellaria.speed.booster.ui.common.ResultCallback;

public interface PhotoSelectionListener extends ResultCallback<MediaInfoModel> {

    void onSelectionChanged();

    void onPhotoClick(MediaInfoModel mediaInfoModel, View clickView);
}
