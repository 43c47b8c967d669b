/*
 * Stand-in for the Amazon Mobile Ads SDK, which no registry serves: it requests nothing and shows
 * a plain placeholder where an ad would be.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements Ad
{
    private final Activity activity;
    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Activity activity)
    {
        this.activity = activity;
    }

    public void setListener(AdListener listener)
    {
        this.listener = listener;
    }

    public boolean loadAd()
    {
        // Makes no request, unlike the SDK. The posted result depends only on whether an app key
        // is set.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!AdRegistration.isRegistered())
                {
                    listener.onAdFailedToLoad(InterstitialAd.this, new AdError());
                    return;
                }
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this, new AdProperties());
            }
        });
        return true;
    }

    /** Shows a full-screen placeholder; closing it reports onAdDismissed. */
    public boolean showAd()
    {
        if (!loaded || activity.isFinishing())
        {
            return false;
        }
        loaded = false;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(AdRegistration.placeholder(activity, "Ad"));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface d)
            {
                listener.onAdDismissed(InterstitialAd.this);
            }
        });
        dialog.show();
        return true;
    }
}
