/*
 * Shows a fixed set of bundled asset photos in a swipeable pager, one fragment per photo, and lets
 * the user toggle captions, share the current photo or set it as wallpaper. Photo file names,
 * titles and captions come from parallel string-array resources indexed by page position, and
 * asset paths are built by prefixing a gallery folder to the file name. Sharing copies the asset
 * into the app's private files directory and hands out a FileProvider URI. Setting the wallpaper
 * first checks the storage-write permission, then either streams the asset to WallpaperManager or
 * copies it to public Pictures, registers it with MediaStore and offers an attach-data chooser. A
 * receiver registered for the activity's whole lifetime shows a success toast when a wallpaper set
 * started here completes.
 */
package com.ixlerel.dev392513.app949110;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1602283735_17ff14139b_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {

    /**
     * Static, so one checker is shared by every instance of this activity; isParentReachable
     * delegates to it.
     */
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

    PhotoViewPager viewPager;
    PhotoPagerAdapter pagerAdapter;

    int lastIndex = -1;
    /**
     * When true, onCreate opens the pager on the page given by the index_position extra.
     */
    private boolean useIntentIndex = true;
    /**
     * Fixed when the activity is constructed; this flag gates both the menu entries and the
     * wallpaper methods themselves.
     */
    private boolean canSetWallpaper = !FeatureFlags.isWallpaperDisabled();
    private boolean canShare = true;
    private boolean captionsAvailable = true;
    /**
     * Starts equal to captionsAvailable, then is overwritten from saved state in onCreate and
     * onRestoreInstanceState, and flipped by the captions menu item.
     */
    private boolean captionsShown = captionsAvailable;

    /**
     * Obtained in onCreate and passed into every fragment that getItem builds.
     */
    private ImageLoader photoDataCache = null;
    /**
     * Final, so the instance registered in onCreate is the same one unregistered in onDestroy.
     */
    private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperSetReceiver();

    /**
     * Set just before a direct WallpaperManager write and cleared on an IO failure or when the
     * wallpaper-changed broadcast arrives, so the toast appears for sets started here rather than
     * for every wallpaper change.
     */
    private boolean wallpaperPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Photogallery_1602283735_17ff14139b_activity_title);
        // Saved state wins over the default; if the key is missing from the bundle, captions come
        // back shown.
        captionsShown = savedInstanceState != null ? savedInstanceState.getBoolean("CaptionState", true) : captionsAvailable;
        photoDataCache = ImageLoader.getInstance(this);

        IntentFilter wallpaperSetFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Must pair with the unregisterReceiver call in onDestroy.
        registerReceiver(wallpaperChangeReceiver, wallpaperSetFilter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.pager);
        int pageMarginDp = 16;
        // Converts 16dp to pixels for the current screen density, truncating; at density 2.0 this
        // gives 32px.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pageMarginDp, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);
        // The adapter is set before setCurrentItem so the requested index is checked against a
        // real page count; ViewPager clamps an index past the end to the last page.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // if we came from an intent with info about our container, load it...
        if (useIntentIndex) {
            final Bundle extras = getIntent().getExtras();
            // -1 stands for both a missing bundle and a missing extra, and leaves the pager on its
            // first page.
            final int newindex = extras != null ? extras.getInt("index_position", -1) : -1;

            if (newindex != -1) {

                // Passing false jumps straight to the page instead of animating through the
                // earlier ones.
                viewPager.setCurrentItem(newindex, false);
            }
        }

        // banner ad
        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdBannerLoader.loadBanner(this, adLayout, AdConfig.Placement.CONTENT);
    }

    @Override
    protected boolean isParentReachable() {

        return parentChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    /**
     * Swaps each of the two unpinned detail styles for its pinned counterpart; any other style id
     * from the superclass is returned unchanged.
     */
    @Override
    protected int getDetailOverridesResId() {

        // force a toolbar to add the overlay
        int idOverrides = super.getDetailOverridesResId();

        // rewire the id to the version that handles pinned toolbar with overlay images
        if (idOverrides == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {

            idOverrides = R.style.DetailOverrides_PinnedWithBackgroundImage;
        }

        // rewire the id to a pinned version for when there is no background image
        else if (idOverrides == R.style.DetailOverrides_UnpinnedNoImage) {
            idOverrides = R.style.DetailOverrides_PinnedNoImage;
        }

        return idOverrides;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_main);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1602283735_17ff14139b_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // Group ids, not item ids, tell the actions apart: every item here has id 0, so
        // onContextItemSelected dispatches on getGroupId (1 for wallpaper, 3 for share).
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);

        if (canSetWallpaper) {
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }

        if (canShare) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Items are inflated first and then removed when the matching capability is off.
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);

        if (menu != null) {

            // make sure we don't display some things if not avail
            if (!captionsAvailable) {
                menu.removeItem(R.id.captions);
            }

            if (!canSetWallpaper) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if (canShare) {

            // Added in code with R.id.share so onOptionsItemSelected can match it like the
            // inflated items.
            MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);

            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }

            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        int currentIndex = viewPager.getCurrentItem(); // -1 for none
        if (currentIndex != -1) {
            // Group 2 is handled but never added by onCreateContextMenu; any unknown group falls
            // through to the superclass.
            switch (item.getGroupId()) {

                case 3: {
                    if (canShare) {
                        Intent intent = createShareChooser(currentIndex);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                    // The item is consumed even when sharing is off or no chooser could be built.
                    return true;
                }

                case 2: {
                    return true;
                }

                case 1: {
                    // request storage access, then set the wallpaper
                    if (canSetWallpaper) {
                        // The wallpaper is set only after the permission check passes, either at
                        // once or later in onRequestPermissionsResult.
                        ensureStoragePermission();
                    }
                    return true;
                }
            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // toggle the captions
        if (item.getItemId() == R.id.captions) {
            captionsShown = !captionsShown;

            // update our current item
            final int currentIndex = viewPager.getCurrentItem();

            // The visible page is updated with animation; the others follow below without it.
            updateFragment(currentIndex, captionsShown, true);

            // update the rest unanimated
            for (int i = 0; i < pagerAdapter.getCount(); i++) {

                Fragment storedFragment = null;
                // Pages that were never created have no entry, and destroyed pages have a cleared
                // reference, so both give null and are skipped; such pages pick up captionsShown
                // when getItem rebuilds them.
                WeakReference<Fragment> ref = pagerAdapter.fragmentRefs.get(i);
                if (ref != null) {
                    storedFragment = ref.get();
                }
                final PhotoViewerFragment fragment = (PhotoViewerFragment) storedFragment;

                // The current page is skipped because it was already updated, with animation,
                // above.
                if (i != currentIndex && fragment != null) {
                    fragment.setCaptionsVisible(captionsShown, false);
                }
            }

            return true;
        }
        else if (item.getItemId() == R.id.set_as_wallpaper) {
            ensureStoragePermission();
            return true;
        }

        else if (item.getItemId() == R.id.share) {
            int currentIndex = viewPager.getCurrentItem();
            Intent chooser = createShareChooser(currentIndex);
            if (chooser != null) {
                startActivity(chooser);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // Uses the same key and default as onCreate, so both paths agree when the key is
            // absent.
            captionsShown = savedInstanceState.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        if (outState != null) {
            // The key must match the one read in onCreate and onRestoreInstanceState.
            outState.putBoolean("CaptionState", captionsShown);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        unregisterReceiver(wallpaperChangeReceiver);
    }

    ///////////////////////////////////////////////////////////
    // ViewPager.OnPageChangeListener implementation

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // During a drag the pages at position and position + 1 can both be visible, so both are
        // given the current caption state without animation; for example, at position 2 of 5 pages
        // 2 and 3 are updated, while on the last page (4) the next index, 5, is out of range and
        // skipped.
        if (position < pagerAdapter.getCount() && position > -1) {

            this.updateFragment(position, captionsShown, false);

            final int nextPosition = position + 1;
            if (nextPosition < pagerAdapter.getCount() && nextPosition > -1) {
                this.updateFragment(nextPosition, captionsShown, false);
            }
        }
    }

    @Override
    public void onPageSelected(int newindex) {

        // make sure we don't animate
        this.updateFragment(newindex, captionsShown, false);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        // Repeats the banner load from onCreate once the delayed ad load fires.
        AdBannerLoader.loadBanner(this, adLayout, AdConfig.Placement.CONTENT);
    }

    // end
    ///////////////////////////////////////////////////////////

    final class WallpaperSetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Wallpaper changes not started here are ignored, and clearing the flag limits each
            // set to one toast.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * Builds one photo fragment per page and records a weak reference to each live fragment by
     * position, so the activity can reach pages without keeping destroyed fragments alive.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Entries are cleared but never removed, so a lookup may find a reference whose get()
         * returns null.
         */
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>(); // references to instantiated items

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Re-reads the file-name array on each call; the titles and captions arrays must be at
            // least this long, since getItem indexes all three by the same position.
            final Resources resources = getResources();
            final String[] fileNames = resources.getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_files);
            return fileNames.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment already attached for this position or builds one
            // through getItem; either way the stored reference is replaced, which keeps the map
            // current when updateFragment also calls this.
            Object o = super.instantiateItem(container, position);
            if (o != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment) o;
                WeakReference<Fragment> ref = fragmentRefs.get(position);
                if (ref != null) ref.clear();
                fragmentRefs.put(position, new WeakReference<>(fragment));
            }
            return o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Only the reference is cleared, so the position entry stays in the map.
            WeakReference<Fragment> ref = fragmentRefs.get(position);
            if (ref != null) ref.clear();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result = null;
            final Resources resources = getResources();
            if (resources != null) {
                // The three arrays are parallel: element i of each describes photo i.
                final String[] fileNames = resources.getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_files);
                final String[] titles = resources.getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_titles);
                final String[] captions = resources.getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_captions);

                if (fileNames != null && titles != null && captions != null) {
                    // The folder prefix must match the one in getPhotoAssetPath, and the fragment
                    // starts with the caption state current at creation time.
                    result = PhotoViewerFragment.newInstance(
                            "Photogallery_1602283735_17ff14139b/gallery_0/" + fileNames[position], titles[position], captions[position],
                            captionsShown, photoDataCache);

                }
            }

            return result;
        }
    }

    private void updateFragment(int index, boolean captionState, boolean animate) {

        // Out-of-range indexes are ignored; instantiateItem returns the existing fragment for the
        // page or creates one.
        if (index >= 0 && index < pagerAdapter.getCount()) {

            final PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(viewPager, index);

            if (fragment != null) {
                fragment.setCaptionsVisible(captionState, animate);
            }
        }
    }

    /**
     * Copies the photo asset into the app's private files directory and returns an ACTION_SEND
     * intent for it, or null when sharing is off, no asset path exists or any step throws.
     */
    private Intent buildShareIntent(int index) {

        Intent result = null;

        if (canShare) {

            result = new Intent(Intent.ACTION_SEND);
            result.setType("image/*");

            String shareFileName = getPhotoAssetPath(index);

            if (shareFileName != "") {

                // The extension keeps its leading dot and comes from the last dot in the path, so
                // .../a.b.png gives .png.
                String fileExtension = shareFileName.substring(shareFileName.lastIndexOf("."));

                // A time-based name keeps each shared copy apart; at millisecond value 123456 a
                // .jpg photo becomes 123456.jpg.
                String newFileName = System.currentTimeMillis() + fileExtension;

                File newFile = new File(getFilesDir(), newFileName);

                try {

                    InputStream ins = getAssets().open(shareFileName);

                    byte[] buffer = new byte[1024];

                    int read;

                    FileOutputStream fos = new FileOutputStream(newFile);

                    // Copies in 1024-byte chunks; the loop ends when read returns -1 at the end of
                    // the asset.
                    while ((read = ins.read(buffer, 0, 1024)) > 0) {
                        fos.write(buffer, 0, read);
                    }
                    fos.close();
                    ins.close();

                    // The authority is the package name plus .provider and must match a
                    // FileProvider declared for that authority and covering the files directory.
                    Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", newFile);
                    // Lets the receiving app open the content URI without holding storage
                    // permission itself.
                    result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    result.putExtra(Intent.EXTRA_STREAM, fileUri);

                } catch (Exception e) {
                    // Any failure, including one from FileProvider, yields null so callers start
                    // nothing.
                    result = null;
                }
            }
            else {
                result = null;
            }
        }

        return result;
    }

    private Intent createShareChooser(int index) {

        Intent result = null;

        if (canShare) {

            Intent shareIntent = buildShareIntent(index);

            if (shareIntent != null) {
                // force a chooser...
                result = Intent.createChooser(shareIntent, getString(R.string.share_using));
            }
        }

        return result;
    }

    private String getPhotoAssetPath(int index) {

        // An empty string means no photo for this index; every caller checks for it before using
        // the path.
        String result = "";
        final Resources resources = getResources();
        final String[] fileNames = resources.getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_files);

        if (index >= 0 && index < fileNames.length && fileNames[index] != "") {
            result = "Photogallery_1602283735_17ff14139b/gallery_0/" + fileNames[index];
        }

        return result;
    }

    /**
     * Saves the photo to public Pictures, looks up or creates its MediaStore content URI and
     * offers an attach-data chooser with read and write grants; if no activity can take the
     * chooser, it either shows the WallpaperSupport fallback or writes the wallpaper directly.
     */
    private void setAsWallpaperViaIntent(int index) {

        if (canSetWallpaper) {
            final String fileName = getPhotoAssetPath(index);
            if (fileName != "") {

                // canSetWallpaper is true here, so the copy is named wallpaper plus the asset's
                // extension.
                Uri savedFilePath = saveToPictures(index, canSetWallpaper);
                File localFile = new File(savedFilePath.getPath());
                Uri contentUri = getMediaStoreUri(this, localFile);

                // Without a content URI the method returns without any message.
                if (contentUri != null) {

                    final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);

                    intent.setDataAndType(contentUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // The new-task flag lets the chooser start from any context.
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    getActivityTitleForAnalytics();

                    try {
                        startActivity(chooserIntent);
                    } catch (ActivityNotFoundException e) {

                        if (WallpaperSupport.isFallbackRequired()) {

                            WallpaperSupport.showFallback(this);
                        }

                        else {

                            try {
                                if (fileName != "") {

                                    try {
                                        // The flag is raised before the write so the broadcast
                                        // sent once the wallpaper changes finds it set.
                                        wallpaperPending = true;
                                        InputStream ins = getResources().getAssets().open(fileName);
                                        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                                        wallpaperManager.setStream(ins);
                                        ins.close();
                                        getActivityTitleForAnalytics();
                                    } catch (IOException e1) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            } catch (NullPointerException e1) {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    private void setWallpaperFromAsset(int index) {

        if (canSetWallpaper) {

            // Writes the wallpaper directly only on builds older than API 9 and only when
            // WallpaperSupport does not prefer the intent; every other case goes through
            // setAsWallpaperViaIntent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperSupport.isIntentPreferred()) {

                String fileName = getPhotoAssetPath(index);

                if (fileName != "") {

                    try {
                        wallpaperPending = true;

                        InputStream ins = getResources().getAssets().open(fileName);
                        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                        // setStream reads the whole stream, so the input is closed only
                        // afterwards.
                        wallpaperManager.setStream(ins);
                        ins.close();
                        getActivityTitleForAnalytics();
                    } catch (IOException e1) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            else {
                setAsWallpaperViaIntent(index);
            }
        }
    }

    private Uri saveToPictures(int index, boolean isWallpaper) {

        final String fileName = getPhotoAssetPath(index);
        File newFile = null;

        if (fileName != "") {
            // Parsing the relative asset path as a URI lets getLastPathSegment pull out the bare
            // file name.
            Uri fileUri = Uri.parse(fileName);

            if (fileUri != null) {
                String newFilePath = null;

                String extension = "";
                String tempFileName = fileUri.getLastPathSegment();
                extension = tempFileName.substring(tempFileName.lastIndexOf("."));

                if (isWallpaper) {

                    if (tempFileName != null && !"".equals(tempFileName)) {
                        extension = tempFileName.substring(tempFileName.lastIndexOf("."));
                        tempFileName = "wallpaper";
                    }
                    else {
                        tempFileName = "wallpaper";
                        extension = ".jpg";
                    }
                }

                else {

                    if (tempFileName == null || "".equals(tempFileName)) {
                        tempFileName = "image";
                        extension = ".jpg";
                    }
                }

                File externalDir;
                // API 8 and newer use the platform's public Pictures directory; older builds
                // assemble the same location by hand, so both point to the same subfolder name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    externalDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            File.separator + "Red Wallpapers HD");
                } else {
                    externalDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Red Wallpapers HD");
                }

                if (!externalDir.exists()) {
                    externalDir.mkdirs();
                }

                if (externalDir != null) {
                    String tempPath = externalDir.getAbsolutePath();
                    if (tempPath != null) {
                        // The name is chosen before copying, so an existing file is never
                        // overwritten.
                        newFilePath = uniqueFileUrl(tempPath, tempFileName, extension);
                    }
                }

                Uri newFileUri = null;

                if (newFilePath != null) {
                    newFileUri = Uri.parse(newFilePath);
                    if (newFileUri != null) {
                        newFile = new File(newFileUri.getPath());
                    }
                }

                if (newFile != null) {
                    try {
                        // openFd only works for assets stored uncompressed in the package; a
                        // compressed one throws here and the catch below runs.
                        AssetFileDescriptor assetFileDescriptor = getResources().getAssets().openFd(fileName);
                        copyAssetToFile(assetFileDescriptor, newFile);

                        // trigger a scan of the newly created photo
                        Intent scanFile = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newFileUri);
                        sendBroadcast(scanFile);

                    } catch (IOException e) {
                        // A failed copy is logged and its partial file deleted; the URI is still
                        // returned, and the media lookup finds nothing for it.
                        e.printStackTrace();
                        newFile.delete();
                    }
                }

                return newFileUri;
            }
        }
        return null;
    }

    /**
     * Finds the MediaStore images row whose DATA column equals the file's absolute path and builds
     * its content URI from the _ID; if there is no row but the file exists, it inserts one with
     * just the path and returns the URI from insert, otherwise null. The cursor is closed on both
     * the found and the not-found paths.
     */
    private static Uri getMediaStoreUri(Context context, File imageFile) {

        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{ MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{ filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }

    private static String uniqueFileUrl(String dir, String prefix, String extension) {
        String uniqueName = prefix + extension;
        File myFile = new File(dir, uniqueName);
        int i = 0;
        while (myFile.exists()) {
            i++;
            uniqueName = prefix + i + extension;
            myFile = new File(dir, uniqueName);
        }
        return "file://" + dir + File.separator + uniqueName;
    }

    /**
     * Streams the asset through an 8 KiB buffer into the target file; errors are printed and
     * rethrown so saveToPictures can delete the partial copy.
     */
    private static void copyAssetToFile(AssetFileDescriptor assetFileDescriptor, File newFile) throws IOException {
        InputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            byte[] buff = new byte[8 * 1024];
            inputStream = new BufferedInputStream(assetFileDescriptor.createInputStream());
            outputStream = new BufferedOutputStream(new FileOutputStream(newFile));
            int read;
            while ((read = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Both streams are closed whether or not the copy succeeded, the input first.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Sets the wallpaper for the current page at once if storage write is already granted;
     * otherwise it asks, via a rationale dialog when the platform advises one, and the wallpaper
     * is then set from onRequestPermissionsResult.
     */
    private void ensureStoragePermission() {

        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        final String permissionRationaleMessage = getString(R.string.file_save_permission_request);
        // Request code 2 must match the case handled in onRequestPermissionsResult.
        permissionRequestCode = 2;

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                DialogInterface.OnClickListener permissionPositiveClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Only the positive button requests the permission; negative and
                                // any other button do nothing.
                                ActivityCompat.requestPermissions(Photogallery_1602283735_17ff14139b_Content.this, new String[]{ permission }, permissionRequestCode);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                            default:
                                break;
                        }
                    }
                };

                showPermissionRationale(permissionRationaleMessage, permissionPositiveClickListener);

            }
            else {
                // Same value as permissionRequestCode, so the direct request also lands in case 2.
                int MY_PERMISSION_REQUEST = 2;
                ActivityCompat.requestPermissions(this, new String[]{ permission }, MY_PERMISSION_REQUEST);
            }
        }

        else {
            int currentIndex = viewPager.getCurrentItem();
            // Uses whichever page is showing when the permission is already held.
            setWallpaperFromAsset(currentIndex);
        }
    }

    private int permissionRequestCode;

    private void showPermissionRationale(String rationaleMessage, DialogInterface.OnClickListener positiveClickListener) {

        // One listener serves both buttons, and it tells them apart by the button id.
        new AlertDialog.Builder(this)
                .setMessage(rationaleMessage)
                .setPositiveButton(android.R.string.ok, positiveClickListener)
                .setNegativeButton(android.R.string.cancel, positiveClickListener)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int currentIndex = viewPager.getCurrentItem();
                    // Re-reads the current page, so the wallpaper follows the page showing when
                    // the result arrives.
                    setWallpaperFromAsset(currentIndex);
                }
                return;
            }
            default:
            // other permissions...
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
