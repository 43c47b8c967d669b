/*
 * Stand-in for the Amazon Mobile Ads SDK, which no registry serves: it requests nothing and shows
 * a plain placeholder where an ad would be.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdLayout extends FrameLayout implements Ad
{
    private final AdSize adSize;
    private AdListener listener;
    private boolean destroyed = false;

    public AdLayout(Activity activity, AdSize adSize)
    {
        super(activity);
        this.adSize = adSize;
    }

    public AdSize getAdSize()
    {
        return adSize;
    }

    public void setListener(AdListener listener)
    {
        this.listener = listener;
    }

    /** Reports on the main thread: a placeholder banner while an app key is registered. */
    public boolean loadAd(AdTargetingOptions options)
    {
        // Unlike the SDK, this ignores the options and makes no request. The posted outcome
        // depends only on whether an app key is set.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (destroyed || listener == null)
                {
                    return;
                }
                if (!AdRegistration.isRegistered())
                {
                    listener.onAdFailedToLoad(AdLayout.this, new AdError());
                    return;
                }
                final float density = getResources().getDisplayMetrics().density;
                final TextView placeholder = AdRegistration.placeholder(getContext(), "Ad " + adSize.getWidth() + "x" + adSize.getHeight());
                removeAllViews();
                addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density), Gravity.CENTER));
                listener.onAdLoaded(AdLayout.this, new AdProperties());
            }
        });
        return true;
    }

    public void destroy()
    {
        destroyed = true;
        removeAllViews();
    }
}
