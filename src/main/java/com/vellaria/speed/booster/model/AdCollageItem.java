package com.vellaria.speed.booster.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One tile of the home lists (a booster or a tool, or an ad slot): type decides what a tap opens.
 */
public class AdCollageItem {

    public final int type;
    @DrawableRes
    public final int iconRes;
    @StringRes
    public final int title;
    /** Subtitle string resource, 0 for none. */
    @StringRes
    public final int subTitle;
    public final boolean isAd;
    /** Only for VIP users. */
    public final boolean isPremium;

    public AdCollageItem(int type, int iconRes, int title, int subTitle, boolean isAd) {
        this(type, iconRes, title, subTitle, isAd, false);
    }

    public AdCollageItem(int type, int iconRes, int title, int subTitle, boolean isAd, boolean isPremium) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.subTitle = subTitle;
        this.isAd = isAd;
        this.isPremium = isPremium;
    }
}
