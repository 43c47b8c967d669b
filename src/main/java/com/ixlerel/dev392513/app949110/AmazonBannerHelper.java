/*
 * Shows an Amazon banner ad inside a given container view and reports the outcome to the inherited
 * listener. The constructor registers the app key with the Amazon SDK. loadBanner sizes the banner
 * from a dummy layout, adds it under the container's adHeader and starts an asynchronous load. The
 * SDK then calls back into this object, and onAdLoaded or onAdFailedToLoad forwards the result.
 * destroyBanner tears the banner down, but only for the activity that loaded it.
 */
package com.ixlerel.dev392513.app949110;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;

public final class AmazonBannerHelper extends BannerHelperBase implements AdListener
{
    private String       appKey          = null;
    private AdLayout     adLayout        = null;
    private Activity     activity        = null;
    /**
     * Kept after loadBanner so that onAdFailedToLoad can pass it back to the listener when
     * reporting a failure.
     */
    private View containerView   = null;

    public AmazonBannerHelper(String key)
    {
        super();

        this.appKey = key;

        try
        {
            // Registration errors are only logged, so construction always succeeds even if the SDK
            // rejects the key.
            AdRegistration.setAppKey(this.appKey);
            AdRegistration.enableTesting(false);
            AdRegistration.enableLogging(false);
        }
        catch (Exception e)
        {
            Log.e("AmazonHelper", "Exception thrown: " + e.toString());
        }
    }

    @Override
    protected final boolean isAvailable()
    {
        return true;
    }

	@Override
    protected final boolean loadBanner(Activity act, View view)
    {
		this.activity = act;
        this.containerView = view;

		// 320x50 stays in use when the dummy layout reports a zero size, or when the height is
		// over 50 and the width is under 320. For example, w=700 with h=90 picks 600x90, and
		// w=1100 with h=40 picks 1024x50.
		AdSize bannerSize = AdSize.SIZE_320x50.disableScaling();
		if (this.containerView != null)
        {
            LinearLayout adHeader = this.containerView.findViewById(R.id.adHeader);
            if (adHeader != null)
            {
                LinearLayout dummyLayout = AdBannerLoader.getDummyLayout(this.activity);
                if (dummyLayout != null)
                {
                    if (this.activity != null)
                    {
                        final int w = AdBannerLoader.getAdWidth(dummyLayout);
                        final int h = AdBannerLoader.getAdHeight(dummyLayout);

                        // pick the largest Amazon banner size that fits the available space
                        if ((w > 0) && (h > 0))
                        {
                            if (h <= 50)
                            {
                                bannerSize = (w >= 1024) ? AdSize.SIZE_1024x50.disableScaling() : AdSize.SIZE_320x50.disableScaling();
                            }
                            else
                            {
                                if (w >= 728)
                                {
                                    bannerSize = AdSize.SIZE_728x90.disableScaling();
                                }
                                else if (w >= 600)
                                {
                                    bannerSize = AdSize.SIZE_600x90.disableScaling();
                                }
                                else if (w >= 320)
                                {
                                    bannerSize = AdSize.SIZE_320x50.disableScaling();
                                }
                            }
                        }
                    }

                    this.adLayout = new AdLayout(this.activity, bannerSize);

                    // The size of the view inside adHeader comes from the dummy layout,
                    // independently of the banner size chosen above.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            AdBannerLoader.getLayoutWidth(dummyLayout),
                            AdBannerLoader.getLayoutHeight(dummyLayout));

                    if (adLayout != null)
                    {
                        adLayout.setId(R.id.adView);

                        adHeader.addView(adLayout, lp);
                        // The listener is attached before loadAd so that the load callbacks reach
                        // this helper.
                        adLayout.setListener(this);

                        final AdTargetingOptions adOptions = new AdTargetingOptions();
                        adOptions.enableGeoLocation(true);
                        adLayout.loadAd(adOptions);

                        // True only means the load has started; the actual result arrives later
                        // through onAdLoaded or onAdFailedToLoad.
                        return true;
                    }
                }
            }
        }

        // Reached when the container view, its adHeader or the dummy layout is missing.
        return false;
    }

    @Override
    protected final int getLayoutResId()
    {
        return R.layout.amazonad;
    }

	@Override
	protected final void destroyBanner(Activity act)
    {
		// Calls from a different activity are ignored, so one activity cannot destroy a banner
		// owned by another.
		if ((act != null) && (this.activity != null) && (act == this.activity))
        {
            if ((this.adLayout != null) && this.adLayout instanceof AdLayout)
            {
                this.adLayout.destroy();
            }

       		this.activity = null;
		}
	}

	/*
	 * AmazonAd callbacks
	 */

	@Override
	public final void onAdCollapsed(Ad ad)
    {
		// nothing
	}

	@Override
	public final void onAdDismissed(Ad ad)
    {
		// nothing
	}

	@Override
	public final void onAdExpanded(Ad ad)
    {
		// nothing
	}

	@Override
	public final void onAdFailedToLoad(Ad ad, AdError error)
    {
        // The failed ad is hidden and destroyed, and the field is cleared so that destroyBanner
        // won't destroy it again.
        final AdLayout adLayoutFromParam = (AdLayout)ad;

        if (adLayoutFromParam != null)
        {
            adLayoutFromParam.setVisibility(View.GONE);
            adLayoutFromParam.destroy();

            this.adLayout = null;
        }

        // A failure is reported only if a container was recorded, with the same activity and view
        // so the listener can react to it.
        if (this.containerView != null)
        {
            if (listener != null)
            {
                listener.onBannerLoadFailed(activity, containerView);
            }
        }
	}

	@Override
	public final void onAdLoaded(Ad ad, AdProperties adProperties)
    {
        final AdLayout adLayoutFromParam = (AdLayout)ad;

        if (adLayoutFromParam != null)
        {
            // The banner becomes visible only once content has arrived.
            adLayoutFromParam.setVisibility(View.VISIBLE);
        }

        if (listener != null)
        {
            listener.onBannerLoaded();
        }
    }
}
