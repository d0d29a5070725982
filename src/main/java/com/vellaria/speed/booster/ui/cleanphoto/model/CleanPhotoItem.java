package com.vellaria.speed.booster.ui.cleanphoto.model;

/**
 * A photo-clean card with a primary action and a secondary one.
 */
public interface CleanPhotoItem {

    void onPrimaryClick();

    void onSecondaryClick();
}
