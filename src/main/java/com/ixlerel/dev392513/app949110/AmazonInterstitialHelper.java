/*
 * Loads and shows Amazon interstitial ads for the base interstitial helper. The constructor
 * registers the app key with the Amazon SDK. loadInterstitial builds a fresh ad whose listener
 * records when the load finishes and notifies the base class when loading fails or the ad is
 * dismissed. isReady and show both require that ad object plus a completed load, so the expected
 * order is load, wait for readiness, then show.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;
import android.util.Log;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;

public final class AmazonInterstitialHelper extends InterstitialHelperBase
{
    InterstitialAd	interstitialAd;
    /**
     * Set true only by the load callback for the current ad, and cleared when a new load starts
     * and when the ad is dismissed.
     */
    boolean			adLoaded	= false;

    private String appKey = null;

    @Override
    public final String getProviderName()
    {
        return "amazon";
    }

    public AmazonInterstitialHelper(String key)
    {
        super();

        this.appKey = key;

        try
        {
            AdRegistration.setAppKey(this.appKey);
            AdRegistration.enableTesting(false);
            AdRegistration.enableLogging(false);
        }
        catch (Exception e)
        {
            // Registration errors are only logged, so construction always completes.
            Log.e("AmazonInterstitialHelper", "Exception thrown: " + e.toString());
        }
    }

    @Override
    protected final boolean loadInterstitial(Activity act)
    {
        // Nothing is loaded when the provider is disabled in AdConfig or no activity is given.
        if ((act == null) || !isConfigured())
        {
            return false;
        }

        // Cleared first so that isReady stays false until this new ad's load callback arrives.
        adLoaded = false;

        interstitialAd = new InterstitialAd(act);
        if (interstitialAd != null)
        {
            interstitialAd.setListener(
                    new AdListener()
                    {
                        @Override
                        public void onAdCollapsed(Ad ad)
                        {
                        }

                        @Override
                        public void onAdDismissed(Ad ad)
                        {
                            interstitialAd = null;

                            // The ad and the inherited activity reference are dropped before the
                            // base class is told the interstitial closed.
                            activity = null;

                            onInterstitialClosed();

                            adLoaded = false;
                        }

                        @Override
                        public void onAdExpanded(Ad ad)
                        {
                        }

                        @Override
                        public void onAdFailedToLoad(Ad ad, AdError error)
                        {
                            interstitialAd = null;

                            onInterstitialLoadFailed();
                        }

                        @Override
                        public void onAdLoaded(Ad ad, AdProperties properties)
                        {
                            // The identity check ignores load callbacks from an earlier ad object
                            // that a newer load has replaced.
                            if ((interstitialAd != null) && (ad == interstitialAd))
                            {
                                adLoaded = true;
                            }
                        }
                    }
            );

            // Returns the SDK's result for starting the request; whether content actually loaded
            // is learned later through onAdLoaded.
            return interstitialAd.loadAd();
        }

        return false;
    }

    @Override
    protected final boolean isConfigured()
    {
        return AdConfig.getInstance().isProviderEnabled(this.getProviderName());
    }

    @Override
    protected final int getAdType()
    {
        return AdTypeConstants.AMAZON;
    }

    @Override
    protected final boolean isReady()
    {
        return (interstitialAd != null) && adLoaded;
    }

    @Override
    protected final boolean show()
    {
        // Stays false unless the ad is shown, in which case the SDK's showAd result is returned
        // directly.
        boolean res = false;

        if (isConfigured())
        {
            if (interstitialAd != null)
            {
                if (adLoaded)
                {
                    return interstitialAd.showAd();
                }

                Log.w("AmazonInterstitialHelper", "Amazon interstitial not shown - no ad loaded.");
            }
            else
            {
                Log.w("AmazonInterstitialHelper", "Amazon interstitial not shown - mInterstitial is null.");
            }
        }

        return res;
    }

    @Override
    protected final void release()
    {
        // Only the reference is dropped; adLoaded keeps its value, but isReady still reports false
        // because the ad is null.
        if (interstitialAd != null)
        {
            interstitialAd = null;
        }
    }

    @Override
    protected final void reset()
    {
        if (interstitialAd != null)
        {
            interstitialAd = null;
        }
    }
}
