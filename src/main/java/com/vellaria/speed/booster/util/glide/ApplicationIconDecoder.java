/*
 * Glide decoder that turns an ApplicationInfo into the app's icon Drawable by asking the
 * PackageManager, so app icons can be loaded and cached through Glide like images. It accepts
 * every ApplicationInfo and ignores the requested width and height.
 */
package com.vellaria.speed.booster.util.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.io.IOException;

class ApplicationIconDecoder implements ResourceDecoder<ApplicationInfo, Drawable> {
    private final Context context;

    public ApplicationIconDecoder(Context context) {
        this.context = context;
    }

    @Override public boolean handles(ApplicationInfo model, Options options) throws IOException {
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(ApplicationInfo model, int width, int height, Options options)
            throws IOException {
        Drawable result = model.loadIcon(context.getPackageManager());
        return new com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable>(result) {
            // With an empty recycle, Glide leaves the drawable untouched when it releases the
            // resource.
            @Override public void recycle() {
            }

            @Override public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @Override
            public int getSize() {
                if (drawable instanceof BitmapDrawable) {
                    return Util.getBitmapByteSize(((BitmapDrawable) drawable).getBitmap());
                } else {
                    return 1;
                }
            }
        };
    }
}
