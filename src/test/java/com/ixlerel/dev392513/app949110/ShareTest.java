/*
 * Checks the share action from both screens by reading the shared stream back through the content
 * resolver and comparing it byte for byte with the gallery asset. The gallery's share item serves
 * the asset itself through the FileAssetProvider authority. The photo screen's share serves a
 * copy. Each share must start a chooser wrapping ACTION_SEND, and the checks consume started
 * activities in the order the shares happened.
 */
package com.ixlerel.dev392513.app949110;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShareTest extends AppTestBase
{
    /** FileProvider keeps each authority's roots in a static map; every test has a new files dir. */
    @Before
    public void clearFileProviderRoots() throws Exception
    {
        // Reads the support library's private sCache field by name. If the field is not there,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        final Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Reads the shared stream back, as the app that receives the share would. */
    private static void assertSharedStreamIs(Activity activity, String asset) throws Exception
    {
        // getNextStartedActivity removes the intent it returns. Each call therefore checks the
        // next share, so calls must follow the order of the share actions.
        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        final Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream))
        {
            assertArrayEquals(assetBytes(GALLERY + asset), readAll(in));
        }
    }

    @Test
    public void shareFromTheGalleryServesTheAsset() throws Exception
    {
        final Photogallery_1602283735_17ff14139b gallery = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        final RecyclerView grid = gallery.findViewById(R.id.recycler);

        // Context menu item 1 is share. Grid children are zero-based and asset names one-based:
        // child 1 is photo_2.jpg and child 4 is photo_5.jpg.
        WallpaperTest.pickFromContextMenu(gallery, grid.getChildAt(1), 1);
        assertSharedStreamIs(gallery, "photo_2.jpg");
        WallpaperTest.pickFromContextMenu(gallery, grid.getChildAt(4), 1);
        assertSharedStreamIs(gallery, "photo_5.jpg");

        try
        {
            // A name with no asset behind it must throw FileNotFoundException. The fail call runs
            // only if a stream was opened.
            gallery.getContentResolver().openInputStream(Uri.parse("content://com.ixlerel.dev392513.app949110.provider.FileAssetProvider/" + GALLERY + "missing.jpg"));
            fail("a missing asset was served");
        }
        catch (FileNotFoundException expected)
        {
        }
    }

    @Test
    public void shareFromThePhotoScreenServesACopy() throws Exception
    {
        // Opening at index 2 shows the third photo, so the menu share must serve photo_3.jpg.
        final Photogallery_1602283735_17ff14139b_Content photo = PhotoScreenTest.openPhoto(2).get();

        shadowOf(photo).clickMenuItem(R.id.share);
        assertSharedStreamIs(photo, "photo_3.jpg");

        photo.viewPager.setCurrentItem(0);
        // The same share reached through the photo's long-press menu on page 0 must serve
        // photo_1.jpg.
        WallpaperTest.pickFromContextMenu(photo, PhotoScreenTest.page(photo, 0).findViewById(R.id.photo), 1);
        assertSharedStreamIs(photo, "photo_1.jpg");
    }
}
