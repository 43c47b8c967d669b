/*
 * Template for banner providers. Subclasses say whether they can serve, which layout to inflate
 * and how to load into it, while showBanner does the shared checks and the insertion.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner provider: showBanner inflates the provider's layout into the slot and loads the banner
 * into it; the listener hears whether it loaded.
 */
public abstract class BannerHelperBase
{
    public interface BannerListener
    {
        void onBannerLoaded();

        void onBannerLoadFailed(Activity activity, View container);
    }

    /**
     * Stays null unless the caller sets one before showBanner.
     */
    protected BannerListener listener = null;

    protected abstract boolean isAvailable();

    protected abstract boolean loadBanner(Activity activity, View view);

    protected abstract int getLayoutResId();

    protected void destroyBanner(Activity activity)
    {
    }

    public boolean showBanner(Activity activity, ViewGroup rootView, int position)
    {
        if (!isAvailable() || (activity == null) || (rootView == null))
        {
            return false;
        }
        // Inflated with attachToRoot false so that addView can place it at the requested index.
        // The result is loadBanner's own, so false can mean either a failed check above or a
        // failed load.
        final View view = LayoutInflater.from(activity).inflate(getLayoutResId(), rootView, false);
        rootView.addView(view, position);
        return loadBanner(activity, view);
    }
}
