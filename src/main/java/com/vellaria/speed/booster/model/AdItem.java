package com.vellaria.speed.booster.model;

/**
 * A house promotion of another app (icon, texts, picture or video) shown in the big ad slot.
 */
public class AdItem {

    public String appId;
    public String title;
    public String headline;
    public String description;
    public int iconId;
    public int imageId;
    /** Raw resource of the video, used when videoRatio is not 0. */
    public int videoSrc;
    /** Video height / width; 0 when the promotion is a picture. */
    public float videoRatio;
}
