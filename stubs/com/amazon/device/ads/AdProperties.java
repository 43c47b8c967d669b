/*
 * Stand-in for the Amazon Mobile Ads SDK, which no registry serves: it requests nothing and shows
 * a plain placeholder where an ad would be.
 */
package com.amazon.device.ads;

public final class AdProperties
{
    public enum AdType { IMAGE_BANNER, INTERSTITIAL }

    private final AdType adType;

    AdProperties(AdType adType)
    {
        this.adType = adType;
    }

    public AdType getAdType()
    {
        return adType;
    }
}
