package com.lannofen.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

/**
 * Banner 图片加载器: shows a banner image through Picasso. An Integer is a drawable id, a String
 * is a URL or, when it names no scheme, a file path.
 */
public class PicassoLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof Integer) {
            Picasso.get().load((Integer) path).into(imageView);
        } else if (path instanceof String) {
            String s = (String) path;
            if (s.contains("://")) {
                Picasso.get().load(s).into(imageView);
            } else {
                Picasso.get().load(new File(s)).into(imageView);
            }
        }
    }
}
