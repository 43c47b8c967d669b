/*
 * Stand-in for the Amazon Mobile Ads SDK, which no registry serves: it requests nothing and shows
 * a plain placeholder where an ad would be.
 */
package com.amazon.device.ads;

public interface AdListener
{
    void onAdLoaded(Ad ad, AdProperties adProperties);

    void onAdFailedToLoad(Ad ad, AdError error);

    void onAdExpanded(Ad ad);

    void onAdCollapsed(Ad ad);

    void onAdDismissed(Ad ad);
}
