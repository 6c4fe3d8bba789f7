/*
 * Decodes picture files at a reduced sample size for list thumbnails.
 */
package com.talsavia.touping.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageUtil {
    private static final int THUMBNAIL_DP = 64;

    /**
     * Puts the picture file at url, scaled down to about a thumbnail's size, into imageView.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        int size = (int) (THUMBNAIL_DP * context.getResources().getDisplayMetrics().density);
        // Example: an 800x600 file on a density-2 screen gives size 128 and 600 / 128 = 4, so the
        // bitmap is decoded at 200x150; pictures smaller than size stay at 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(url, options));
    }
}
