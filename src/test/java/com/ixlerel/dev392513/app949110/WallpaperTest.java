package com.ixlerel.dev392513.app949110;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest extends AppTestBase
{
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The folder the app saves into. Each test's first save lands at wallpaper.jpg and its second
     * at wallpaper1.jpg.
     */
    private File saved;

    @Before
    public void registerMediaProviderAndClearPictures()
    {
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Red Wallpapers HD");
        // listFiles gives null when the folder does not exist yet, and the loop guard covers that
        // case.
        final File[] files = saved.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            files[i].delete();
        }
        // A new LegacyMediaProvider replaces the "media" authority in every test, so no rows carry
        // over from an earlier test.
        ShadowContentResolver.registerProviderInternal("media", Robolectric.buildContentProvider(LegacyMediaProvider.class).create().get());
    }

    /** Long-presses the view and picks the context menu's item. */
    static void pickFromContextMenu(Activity activity, View view, int item)
    {
        // The looper is idled before reading the dialog so the long-click's work has shown it, and
        // again after the click so the chosen action runs. Item 0 sets the wallpaper and item 1
        // shares.
        view.performLongClick();
        shadowOf(activity.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        shadowOf(activity.getMainLooper()).idle();
    }

    /** The system's answer to the app's request for the storage permission: granted. */
    private static void grant(Activity activity)
    {
        // Request code 2 must match the code the app passes to onRequestPermissionsResult below.
        // The grant is recorded first so that the app's later permission checks also pass.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        // No system permission dialog runs here, so the result is delivered by calling the
        // callback directly.
        activity.onRequestPermissionsResult(2, new String[] { PERMISSION }, new int[] { PackageManager.PERMISSION_GRANTED });
        shadowOf(activity.getMainLooper()).idle();
    }

    private static void assertChooserOffers(Activity activity, File saved, String asset) throws Exception
    {
        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // Trailing digits are stripped so the row id doesn't matter. For example,
        // ".../images/media/1" becomes ".../images/media/".
        assertEquals("content://media/external/images/media/", attach.getData().toString().replaceAll("\\d+$", ""));
        // The file must hold the asset's exact bytes, not a re-encoded image.
        assertArrayEquals(assetBytes(GALLERY + asset), Files.readAllBytes(saved.toPath()));
    }

    private static void assertWallpaperIs(String asset) throws Exception
    {
        final WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Compares pixels, because the wallpaper is stored as a bitmap and not as the file's
        // bytes.
        assertTrue(BitmapFactory.decodeByteArray(assetBytes(GALLERY + asset), 0, assetBytes(GALLERY + asset).length)
                .sameAs(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
    }

    private static void wallpaperChanged()
    {
        // The broadcast is sent by hand. Idling the application looper lets the registered
        // receiver run before the toast is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
    }

    @Test
    public void setFromTheGalleryLongPressMenu() throws Exception
    {
        final Photogallery_1602283735_17ff14139b gallery = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        final RecyclerView grid = gallery.findViewById(R.id.recycler);

        pickFromContextMenu(gallery, grid.getChildAt(2), 0);
        // The first pick has no permission yet, so it ends in a request. Until the grant, nothing
        // is saved or started.
        grant(gallery);
        assertChooserOffers(gallery, new File(saved, "wallpaper.jpg"), "photo_3.jpg");

        // with no app for ACTION_ATTACH_DATA, the app sets the wallpaper itself
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The permission is already held, so this pick saves at once. Because wallpaper.jpg
        // exists, the new file is wallpaper1.jpg. Child 4 is photo_5.jpg.
        pickFromContextMenu(gallery, grid.getChildAt(4), 0);
        assertTrue(new File(saved, "wallpaper1.jpg").exists());
        assertWallpaperIs("photo_5.jpg");
        wallpaperChanged();
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setFromThePhotoScreenAfterTheRationale() throws Exception
    {
        final Photogallery_1602283735_17ff14139b_Content photo = PhotoScreenTest.openPhoto(1).get();
        // With a rationale due, the menu item shows a support-library AlertDialog first. Only its
        // positive button leads on to the permission request.
        shadowOf(photo.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, true);

        shadowOf(photo).clickMenuItem(R.id.set_as_wallpaper);
        final android.support.v7.app.AlertDialog rationale = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(photo.getMainLooper()).idle();
        grant(photo);
        // The photo screen opened at index 1, so the asset is photo_2.jpg.
        assertChooserOffers(photo, new File(saved, "wallpaper.jpg"), "photo_2.jpg");

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        photo.viewPager.setCurrentItem(3);
        // Page 3 is photo_4.jpg. The single toast counted below shows that only this change was
        // reported.
        pickFromContextMenu(photo, PhotoScreenTest.page(photo, 3).findViewById(R.id.photo), 0);
        assertWallpaperIs("photo_4.jpg");
        wallpaperChanged();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The toast tells of a change the app started, once, and of no other. */
    @Test
    public void receiverToastsOnlyForTheChangeTheAppStarted()
    {
        // With the permission held and checkActivities(true) on, one pick sets the wallpaper
        // straight away, with no permission request, rationale or chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        final Photogallery_1602283735_17ff14139b gallery = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        // A change the app did not start must not toast.
        wallpaperChanged();
        assertEquals(0, ShadowToast.shownToastCount());

        pickFromContextMenu(gallery, ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(0), 0);
        wallpaperChanged();
        // A second broadcast after the app's own change must not toast again, so the count stays
        // at 1.
        wallpaperChanged();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
