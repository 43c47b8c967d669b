/*
 * Robolectric tests of the ad flow on the gallery and photo screens. They cover one banner per
 * slot, also after the delayed reload, slot visibility after a failed load, banner size per screen
 * size, and an interstitial that holds back the photo screen until it is dismissed.
 */
package com.ixlerel.dev392513.app949110;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTestBase
{
    /** The banner in the screen's slot; fails unless there is exactly one. */
    private static AdLayout banner(Activity activity)
    {
        // The slot holds one inflated header view, whose only child is the provider's AdLayout,
        // found by the adView id.
        final ViewGroup slot = activity.findViewById(R.id.contentAdLayout);
        assertEquals(1, slot.getChildCount());
        final ViewGroup adHeader = (ViewGroup) slot.getChildAt(0);
        assertEquals(1, adHeader.getChildCount());
        assertEquals(R.id.adView, adHeader.getChildAt(0).getId());
        return (AdLayout) adHeader.getChildAt(0);
    }

    private static void assertOneBannerAlsoAfterTheDelayedLoad(Activity screen)
    {
        final AdLayout first = banner(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contentAdLayout).getVisibility());
        assertEquals(1, first.getChildCount());

        // Five seconds passes the 3000 ms delayed load in AndromoActivity, so a second banner must
        // replace the first rather than join it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        final AdLayout second = banner(screen);
        assertTrue(second != first);
        // The replaced banner has been emptied, and the new one holds its single child.
        assertEquals(0, first.getChildCount());
        assertEquals(1, second.getChildCount());
    }

    @Test
    public void bothScreensShowOneBannerAlsoAfterTheDelayedLoad()
    {
        assertOneBannerAlsoAfterTheDelayedLoad(Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class));
        assertOneBannerAlsoAfterTheDelayedLoad(PhotoScreenTest.openPhoto(0).get());
    }

    @Test
    public void failedLoadHidesTheBannerAndDisabledProviderShowsNone()
    {
        // The test blanks the app key and expects both the banner and its slot to be hidden, which
        // is the failure path of the listener in AdBannerLoader.
        AdConfig.getInstance().amazonAppKey = "";
        final Activity gallery = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        assertEquals(View.GONE, banner(gallery).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.contentAdLayout).getVisibility());

        // With the provider removed, the slot's tag must hold the disabled helper and the slot no
        // views. AppTestBase adds the provider back after the test.
        AdConfig.getInstance().enabledProviders.remove("amazon");
        final Activity photo = PhotoScreenTest.openPhoto(0).get();
        final ViewGroup slot = photo.findViewById(R.id.contentAdLayout);
        assertTrue(slot.getTag() instanceof DisabledBannerHelper);
        assertEquals(0, slot.getChildCount());
    }

    /** AmazonBannerHelper picks the banner size from the slot that AdBannerLoader measures. */
    @Test
    public void bannerSizeFollowsTheScreen()
    {
        // Each qualifier sets the screen size in dp. AdBannerLoader turns w360dp-h640dp into a 360
        // by 50 slot and w800dp-h1280dp into an 800 by 90 slot, and the banner size is chosen from
        // these.
        final String[][] cases = {
                { "w360dp-h640dp", "320x50" },
                { "w1080dp-h600dp", "1024x50" },
                { "w800dp-h1280dp", "728x90" },
                { "w700dp-h1000dp", "600x90" },
                { "w480dp-h800dp", "320x50" },
        };
        for (String[] screenAndSize : cases)
        {
            RuntimeEnvironment.setQualifiers(screenAndSize[0]);
            final AdLayout banner = banner(Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class));
            // The qualifier string is the failure message, so a failure names its screen size.
            assertEquals(screenAndSize[0], screenAndSize[1], banner.getAdSize().getWidth() + "x" + banner.getAdSize().getHeight());
        }
    }

    @Test
    public void loadedInterstitialShowsBeforeThePhotoScreen()
    {
        final Photogallery_1602283735_17ff14139b gallery = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(2).performClick();

        // Clicking the third cell goes through ActivityLauncher.start. With an ad ready, the ad
        // dialog shows and no activity starts yet.
        final Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(gallery).getNextStartedActivity());

        ad.dismiss();
        // Dismissing the dialog runs the close path, and idling the main looper lets any posted
        // work finish. The launch must then carry position 2.
        shadowOf(Looper.getMainLooper()).idle();
        final Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Photogallery_1602283735_17ff14139b_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }
}
