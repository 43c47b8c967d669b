/*
 * Drives the photo pager activity through Robolectric, opening it at a chosen page through the
 * "index_position" extra. The tests check what each page shows, how the captions toggle across
 * live pages and after the activity is recreated, which items the long-press menu offers, and
 * where Up leads. Pages are read straight from the activity's pager adapter. Each pager move is
 * followed by idling the main looper, so the pager settles before a page is read.
 */
package com.ixlerel.dev392513.app949110;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics give bitmaps real pixels, so the sameAs pixel comparison below means something.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreenTest extends AppTestBase
{
    /**
     * setup() runs the activity through create, start and resume and makes it visible. The
     * controller is returned rather than the activity so that a test can recreate it.
     */
    static ActivityController<Photogallery_1602283735_17ff14139b_Content> openPhoto(int index)
    {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photogallery_1602283735_17ff14139b_Content.class);
        intent.putExtra("index_position", index);
        return Robolectric.buildActivity(Photogallery_1602283735_17ff14139b_Content.class, intent).setup();
    }

    /**
     * Reads the page fragment's view from the adapter's fragmentRefs. It can only reach pages the
     * pager holds at that moment, such as the current page and its neighbours (the tests read
     * pages 1 and 3 while page 2 is shown).
     */
    static View page(Photogallery_1602283735_17ff14139b_Content photo, int index)
    {
        return photo.pagerAdapter.fragmentRefs.get(index).get().getView();
    }

    private static boolean captionShown(Photogallery_1602283735_17ff14139b_Content photo, int index)
    {
        return page(photo, index).findViewById(R.id.captionArea).getVisibility() == View.VISIBLE;
    }

    /**
     * Pages use zero-based indexes into the files, titles and captions arrays. Index 2 pairs with
     * the third entry of each array, which the share tests show is photo_3.jpg.
     */
    private void assertPageShows(Photogallery_1602283735_17ff14139b_Content photo, int index) throws Exception
    {
        final String[] files = photo.getResources().getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_files);
        final View page = page(photo, index);
        assertEquals(index, photo.viewPager.getCurrentItem());
        assertEquals(photo.getResources().getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_titles)[index],
                ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(photo.getResources().getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_captions)[index],
                ((TextView) page.findViewById(R.id.caption)).getText().toString());
        final ImageView image = page.findViewById(R.id.photo);
        // The drawable may still be unset when setup returns. The test waits for it before
        // comparing, because getDrawable() would give null to the cast below.
        waitFor(() -> image.getDrawable() != null);
        assertTrue(BitmapFactory.decodeStream(photo.getAssets().open(GALLERY + files[index]))
                .sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void pagesShowImageTitleAndCaption() throws Exception
    {
        final Photogallery_1602283735_17ff14139b_Content photo = openPhoto(2).get();
        assertPageShows(photo, 2);

        // Moving to page 3 without idling would leave the pager unsettled while the page is read.
        photo.viewPager.setCurrentItem(3);
        shadowOf(photo.getMainLooper()).idle();
        assertPageShows(photo, 3);
    }

    @Test
    public void captionsToggleOnEveryLivePageAndSurviveRecreation()
    {
        final ActivityController<Photogallery_1602283735_17ff14139b_Content> controller = openPhoto(2);
        Photogallery_1602283735_17ff14139b_Content photo = controller.get();
        assertTrue(captionShown(photo, 2));

        // One toggle hides the caption on the current page and on both neighbours already built,
        // not only on the page in view.
        shadowOf(photo).clickMenuItem(R.id.captions);
        assertFalse(captionShown(photo, 2));
        assertFalse(captionShown(photo, 1));
        assertFalse(captionShown(photo, 3));

        // Recreation must keep captions hidden. Page 3, shown after recreation, checks that pages
        // built later read the same state.
        photo = controller.recreate().get();
        assertFalse(captionShown(photo, 2));
        photo.viewPager.setCurrentItem(3);
        shadowOf(photo.getMainLooper()).idle();
        assertFalse(captionShown(photo, 3));

        // Toggling back shows captions again on the current page (3) and on the page it left (2).
        shadowOf(photo).clickMenuItem(R.id.captions);
        assertTrue(captionShown(photo, 3));
        assertTrue(captionShown(photo, 2));
    }

    @Test
    public void longPressOnThePhotoOpensTheContextMenu()
    {
        final Photogallery_1602283735_17ff14139b_Content photo = openPhoto(0).get();
        // Idling lets the long-click's queued work run before the latest dialog is read. Item 0 is
        // the wallpaper entry and item 1 is the share entry, which are the indexes the wallpaper
        // and share tests pick.
        page(photo, 0).findViewById(R.id.photo).performLongClick();
        shadowOf(photo.getMainLooper()).idle();
        final AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(photo.getString(R.string.photo_context_menu_title), shadowOf(menu).getTitle().toString());
        assertEquals(2, menu.getListView().getCount());
        assertEquals(photo.getString(R.string.photo_context_menu_wallpaper), menu.getListView().getItemAtPosition(0).toString());
        assertEquals(photo.getString(R.string.photo_context_menu_share), menu.getListView().getItemAtPosition(1).toString());
    }

    @Test
    public void upGoesFromThePhotoScreenToTheGallery()
    {
        final Photogallery_1602283735_17ff14139b gallery = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        // The gallery is the top screen and shows no Up arrow. The photo screen below must show
        // one.
        assertEquals(0, gallery.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        final Photogallery_1602283735_17ff14139b_Content photo = openPhoto(0).get();
        assertTrue((photo.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(photo).clickMenuItem(android.R.id.home);

        // Up has to start the gallery with CLEAR_TOP and finish the photo screen, rather than only
        // finishing it.
        final Intent started = shadowOf(photo).getNextStartedActivity();
        assertEquals(Photogallery_1602283735_17ff14139b.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(photo.isFinishing());
    }
}
