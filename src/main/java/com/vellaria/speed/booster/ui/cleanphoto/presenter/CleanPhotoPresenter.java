package com.vellaria.speed.booster.ui.cleanphoto.presenter;

/**
 * Answers the confirm and cancel buttons of the photo delete confirmation.
 */
public interface CleanPhotoPresenter {

    void onConfirmClick();

    void onCancelClick();
}
