/*
 * Stand-in for the Amazon Mobile Ads SDK, which no package registry serves. It is not the SDK: it
 * requests nothing over the network and shows a plain placeholder where an ad would be. Loads and
 * dismissals report through AdListener on the main thread, as the SDK does.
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
