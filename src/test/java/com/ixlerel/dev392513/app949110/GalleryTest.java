/*
 * Robolectric tests of the gallery screen. Every cell must show its own asset as a square
 * thumbnail with the set spacing, and a tap must open the photo screen at that index. The image
 * loader must also keep the newest binding when an older decode arrives late.
 */
package com.ixlerel.dev392513.app949110;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics makes decoding produce real pixels, so sameAs compares actual images.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest extends AppTestBase
{
    private static Bitmap decodeAsset(String path) throws Exception
    {
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path));
    }

    private static Bitmap shownBitmap(ImageView view)
    {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void startShowsEveryPhotoAsASquareThumbnailOfItsOwnAsset() throws Exception
    {
        final Photogallery_1602283735_17ff14139b gallery = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        final RecyclerView grid = gallery.findViewById(R.id.recycler);
        final String[] files = gallery.getResources().getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_index_files);

        assertEquals("Photo Gallery", gallery.getSupportActionBar().getTitle());
        assertEquals(files.length, grid.getChildCount());
        // Decodes run on the loader's threads, so the test polls until the last cell's thumbnail
        // has a drawable.
        waitFor(() -> ((ImageView) grid.getChildAt(files.length - 1).findViewById(R.id.thumbnail)).getDrawable() != null);

        final int spanCount = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
        // The column width is the display width split evenly, for example 480 px over 3 spans is
        // 160. The thumbnail must match it in both directions.
        final int columnWidth = gallery.getWindowManager().getDefaultDisplay().getWidth() / spanCount;
        for (int position : new int[] { 0, 3 })
        {
            final ImageView thumbnail = grid.getChildAt(position).findViewById(R.id.thumbnail);
            assertTrue(decodeAsset(GALLERY + files[position]).sameAs(shownBitmap(thumbnail)));
            assertEquals(columnWidth, thumbnail.getWidth());
            assertEquals(columnWidth, thumbnail.getHeight());
        }
        // 4dp apart, at density 1
        assertEquals(4, grid.getChildAt(1).getLeft() - grid.getChildAt(0).getRight());
    }

    @Test
    public void tapOpensThePhotoScreenAtThatPhoto()
    {
        // With no provider, no interstitial is ready, so the tap launches at once and the intent
        // can be read straight away.
        AdConfig.getInstance().enabledProviders.remove("amazon");
        final Photogallery_1602283735_17ff14139b gallery = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        final RecyclerView grid = gallery.findViewById(R.id.recycler);

        grid.getChildAt(1).performClick();

        final Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Photogallery_1602283735_17ff14139b_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index_position", -1));
        // The intent must carry CLEAR_TOP as well as the tapped position.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Starting the photo screen with that same intent checks that it opens at the passed
        // index.
        final Photogallery_1602283735_17ff14139b_Content photo = Robolectric.buildActivity(Photogallery_1602283735_17ff14139b_Content.class, started).setup().get();
        assertEquals(1, photo.viewPager.getCurrentItem());
    }

    /** A view rebound to another asset keeps the newer image when the older one arrives late. */
    @Test
    public void loaderKeepsTheImageOfTheLastBinding() throws Exception
    {
        final ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        final String older = GALLERY + "photo_1.jpg";
        final String newer = GALLERY + "photo_2.jpg";
        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Polls until the newer photo is cached. Each miss queues a decode, so this also fills the
        // cache.
        waitFor(() -> loader.load(newer, new ImageLoadCallback(view, newer)) != null);

        view.setTag(older);
        // The older photo is not cached yet, so this returns null and its decode is queued for the
        // view.
        assertNull(loader.load(older, new ImageLoadCallback(view, older)));
        // Rebinding to the newer photo hits the cache, so the test sets the drawable and clears
        // the tag as PhotoViewerFragment does.
        view.setTag(newer);
        final BitmapDrawable cached = loader.load(newer, new ImageLoadCallback(view, newer));
        view.setImageDrawable(cached);
        view.setTag(null);
        // Waits until the older decode has been cached, using a throwaway view for the polling
        // calls. The first callback for the older photo then finds a null tag on the real view and
        // leaves it alone.
        waitFor(() -> loader.load(older, new ImageLoadCallback(new ImageView(RuntimeEnvironment.getApplication()), older)) != null);

        // The view must still show the newer photo.
        assertTrue(decodeAsset(newer).sameAs(shownBitmap(view)));
    }
}
