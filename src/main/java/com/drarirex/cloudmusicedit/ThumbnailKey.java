package com.drarirex.cloudmusicedit;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * A Picasso request handler for video thumbnails: it loads {@code PREFIX + ":" + path} as a frame
 * of the video at path.
 */
public class ThumbnailKey extends RequestHandler {
    public static final String PREFIX = "video-thumb";

    @Override
    public boolean canHandleRequest(Request data) {
        return data.uri != null && PREFIX.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        // The path is everything after "PREFIX:", taken as written (not Uri-decoded).
        String path = request.uri.toString().substring(PREFIX.length() + 1);
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            throw new IOException("no frame: " + path);
        }
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
