/*
 * Fills a screen's ad slot with a banner from the enabled provider, and keeps the slot visible
 * only while that banner has loaded. Each call destroys the helper found in the slot's tag,
 * empties the slot, builds a new helper and records it in the tag before asking it to show. The
 * static size helpers turn the display metrics into the slot's size in dp.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Puts the banner of the enabled provider into a screen's ad slot. The slot's tag holds the
 * banner helper that is there, so a reload replaces it instead of adding a second banner.
 */
public final class AdBannerLoader
{
    private AdBannerLoader() {}

    public static void load(Activity activity, LinearLayout adLayout)
    {
        loadBanner(activity, adLayout, AdConfig.Placement.CONTENT);
    }

    public static void loadBanner(Activity activity, final LinearLayout adLayout, AdConfig.Placement placement)
    {
        if ((activity == null) || (adLayout == null))
        {
            return;
        }

        // The tag is the only reference to the earlier helper. Without this step each reload would
        // leave the earlier banner undestroyed.
        final Object previous = adLayout.getTag();
        if (previous instanceof BannerHelperBase)
        {
            ((BannerHelperBase) previous).destroyBanner(activity);
        }
        adLayout.removeAllViews();

        final AdConfig config = AdConfig.getInstance();
        final BannerHelperBase helper = config.isProviderEnabled("amazon")
                ? new AmazonBannerHelper(config.amazonAppKey)
                : new DisabledBannerHelper();
        // Only the slot's visibility changes here: a loaded banner shows the slot and a failed
        // load hides it, whatever the slot showed before.
        helper.listener = new BannerHelperBase.BannerListener()
        {
            @Override
            public void onBannerLoaded()
            {
                adLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerLoadFailed(Activity act, View container)
            {
                adLayout.setVisibility(View.GONE);
            }
        };
        adLayout.setTag(helper);
        // Position 0 puts the banner's layout first in the now empty slot.
        helper.showBanner(activity, adLayout, 0);
    }

    /** A layout that stands for the banner slot: it spans the screen's width. */
    public static LinearLayout getDummyLayout(Activity activity)
    {
        if (activity == null)
        {
            return null;
        }
        final LinearLayout layout = new LinearLayout(activity);
        // A new view has no layout params, so these are what getLayoutWidth and getLayoutHeight
        // read back: the MATCH_PARENT and WRAP_CONTENT constants, not pixels.
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** The slot's width in dp: the screen's width. */
    public static int getAdWidth(LinearLayout layout)
    {
        final DisplayMetrics metrics = layout.getResources().getDisplayMetrics();
        // Pixels to dp, cut toward zero: 1080 px at density 3 gives 360. The value is the
        // display's width, not the layout's.
        return (int) (metrics.widthPixels / metrics.density);
    }

    /** The slot's height in dp: 50 on screens up to 720dp high, 90 on taller ones. */
    public static int getAdHeight(LinearLayout layout)
    {
        final DisplayMetrics metrics = layout.getResources().getDisplayMetrics();
        // The test is strictly greater than 720, so a 720 dp screen still gets 50 while a 1280 dp
        // screen gets 90.
        return (metrics.heightPixels / metrics.density) > 720 ? 90 : 50;
    }

    public static int getLayoutWidth(LinearLayout layout)
    {
        return layout.getLayoutParams().width;
    }

    public static int getLayoutHeight(LinearLayout layout)
    {
        return layout.getLayoutParams().height;
    }
}
