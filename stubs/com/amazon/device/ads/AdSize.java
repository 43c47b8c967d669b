/*
 * Stand-in for the Amazon Mobile Ads SDK, which no registry serves: it requests nothing and shows
 * a plain placeholder where an ad would be.
 */
package com.amazon.device.ads;

public final class AdSize
{
    public static final AdSize SIZE_320x50 = new AdSize(320, 50);
    public static final AdSize SIZE_600x90 = new AdSize(600, 90);
    public static final AdSize SIZE_728x90 = new AdSize(728, 90);
    public static final AdSize SIZE_1024x50 = new AdSize(1024, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /** The placeholder is drawn at its own size in any case, so this returns an equal size. */
    public AdSize disableScaling()
    {
        return new AdSize(width, height);
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
