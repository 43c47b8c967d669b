/*
 * Inactive interstitial helper: its ad type is NONE, the configured and ready checks both return
 * false, loading and showing always fail, and release is empty, so no interstitial ever comes from
 * it.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;

public final class DisabledInterstitialHelper2 extends InterstitialHelperBase
{
    @Override
    protected final boolean loadInterstitial(Activity activity)
    {
        return false;
    }

    @Override
    protected final boolean isConfigured()
    {
        return false;
    }

    @Override
    protected final int getAdType()
    {
        return AdTypeConstants.NONE;
    }

    @Override
    protected final boolean isReady()
    {
        return false;
    }

    @Override
    protected final boolean show()
    {
        return false;
    }

    @Override
    protected final void release()
    {

    }
}
