/*
 * Base for interstitial providers. It holds the activity the ad was loaded for and the action to
 * run once a shown ad closes.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;

/**
 * An interstitial provider. ActivityLauncher loads it when a screen opens and shows it, when it is
 * ready, before it starts what was asked; that goes on once the ad is closed.
 */
public abstract class InterstitialHelperBase
{
    protected Activity activity = null;

    /** What to do once the interstitial that is showing closes. */
    Runnable afterClose = null;

    public String getProviderName()
    {
        // The default name is empty; subclasses override it.
        return "";
    }

    protected abstract boolean loadInterstitial(Activity activity);

    protected abstract boolean isConfigured();

    protected abstract int getAdType();

    protected abstract boolean isReady();

    protected abstract boolean show();

    protected abstract void release();

    protected void reset()
    {
    }

    protected void onInterstitialClosed()
    {
        final Runnable next = afterClose;
        // Cleared before running, so the action runs at most once, and an action that sets a new
        // afterClose keeps it.
        afterClose = null;
        if (next != null)
        {
            next.run();
        }
    }

    protected void onInterstitialLoadFailed()
    {
    }
}
