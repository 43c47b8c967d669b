/*
 * Shows a ready interstitial before opening a screen, and opens the screen once that ad closes.
 * loadInterstitial runs as each screen is created: it builds the one shared helper and starts a
 * load. start then either hands the launch to the helper's afterClose or launches at once.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's screens, with the interstitial ad in front when one is ready.
 */
public final class ActivityLauncher
{
    /**
     * Shared by every screen for the life of the process. The provider is picked only when this is
     * first created, so a later change to AdConfig does not switch it.
     */
    static InterstitialHelperBase interstitial = null;

    private ActivityLauncher() {}

    /** Creates the interstitial of the enabled provider once, and loads an ad unless one is ready. */
    static void loadInterstitial(Activity activity)
    {
        if (interstitial == null)
        {
            final AdConfig config = AdConfig.getInstance();
            interstitial = config.isProviderEnabled("amazon")
                    ? new AmazonInterstitialHelper(config.amazonAppKey)
                    : new DisabledInterstitialHelper();
        }
        if (!interstitial.isReady())
        {
            interstitial.activity = activity;
            interstitial.loadInterstitial(activity);
        }
    }

    public static void start(final Activity activity, final Intent intent)
    {
        final InterstitialHelperBase helper = interstitial;
        if ((helper != null) && helper.isReady())
        {
            // Set before show() so that a close reported during show() already finds the launch to
            // run.
            helper.afterClose = new Runnable()
            {
                @Override
                public void run()
                {
                    activity.startActivity(intent);
                }
            };
            if (helper.show())
            {
                return;
            }
            // show() failed, so the launch happens directly below. Clearing the field keeps a
            // later close from launching this intent a second time.
            helper.afterClose = null;
        }
        activity.startActivity(intent);
    }
}
