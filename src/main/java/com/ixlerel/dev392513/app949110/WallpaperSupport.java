/*
 * Fixed choices for how wallpapers are set: the chooser is preferred and no fallback is offered.
 * Each paired method returns the same constant.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;
import android.content.Intent;

/**
 * How this build sets wallpapers: through the chooser of apps that take ACTION_ATTACH_DATA, and,
 * when none does, by writing the photo itself (no fallback screen).
 */
public final class WallpaperSupport
{
    private static final boolean CHOOSER_PREFERRED = true;
    private static final boolean FALLBACK_OFFERED = false;

    private WallpaperSupport() {}

    public static boolean prefersChooser()
    {
        return CHOOSER_PREFERRED;
    }

    public static boolean isIntentPreferred()
    {
        return prefersChooser();
    }

    public static boolean hasFallback()
    {
        return FALLBACK_OFFERED;
    }

    public static boolean isFallbackRequired()
    {
        return hasFallback();
    }

    /** The system's wallpaper picker. */
    public static void showFallback(Activity activity)
    {
        // Wraps ACTION_SET_WALLPAPER in a chooser titled from a string resource, so the user picks
        // which app handles it.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), activity.getString(R.string.set_as_chooser_title)));
    }
}
