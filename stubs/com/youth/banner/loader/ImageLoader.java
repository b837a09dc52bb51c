// Stand-in for the banner library's image loader: plain, the banner hands each page's image to it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image into the page's ImageView.
 */
public abstract class ImageLoader {

    /**
     * path is whatever the caller gave the banner in setImages (a drawable id, a path, a URL).
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
