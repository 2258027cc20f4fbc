package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in (see {@link com.luck.picture.lib.PictureSelector}): draws the picker's images, under the names the
 * app's engine gives its methods.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadResized(Context context, ImageView imageView, String url, int maxWidth, int maxHeight);

    /** An album cover. */
    void loadCircleImage(Context context, String url, ImageView imageView);

    /** A tile of the picker's grid. */
    void loadThumbnail(Context context, String url, ImageView imageView);

    /** Called by the picker as its list starts and stops scrolling fast (loads may pause and go on). */
    void init(Context context);

    void release(Context context);
}
