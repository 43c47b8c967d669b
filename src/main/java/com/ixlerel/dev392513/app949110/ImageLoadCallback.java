/*
 * Delivers an image decoded in the background to its ImageView. The view's tag must equal this
 * callback's asset path at delivery time; a null or different tag means the view has moved on and
 * the image is dropped.
 */
package com.ixlerel.dev392513.app949110;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Sets a loaded image on its view, unless the view has since been bound to another asset (its tag
 * names the asset it waits for).
 */
public final class ImageLoadCallback
{
    private final ImageView imageView;
    private final String assetPath;

    public ImageLoadCallback(ImageView imageView, String assetPath)
    {
        this.imageView = imageView;
        this.assetPath = assetPath;
    }

    public void onImageLoaded(BitmapDrawable drawable)
    {
        if (assetPath.equals(imageView.getTag()))
        {
            imageView.setImageDrawable(drawable);
            // Cleared so the view no longer counts as waiting; a second delivery for the same path
            // is then ignored.
            imageView.setTag(null);
        }
    }
}
