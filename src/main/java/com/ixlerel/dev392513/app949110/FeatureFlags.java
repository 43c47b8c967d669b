/*
 * Build-time switches for wallpaper setting. Both methods return the same constant, which is false
 * here, so neither reports a restriction.
 */
package com.ixlerel.dev392513.app949110;

/**
 * Settings of this build.
 */
public final class FeatureFlags
{
    /** Whether this build keeps the app from setting wallpapers. */
    private static final boolean WALLPAPER_RESTRICTED = false;

    private FeatureFlags() {}

    public static boolean isWallpaperRestricted()
    {
        return WALLPAPER_RESTRICTED;
    }

    public static boolean isWallpaperDisabled()
    {
        return isWallpaperRestricted();
    }
}
