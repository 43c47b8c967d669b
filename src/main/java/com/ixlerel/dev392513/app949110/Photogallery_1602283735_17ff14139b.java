/*
 * Shows the bundled gallery images as a grid of square thumbnails, opens a detail screen on tap,
 * and offers set-as-wallpaper and share from a long-press context menu. PhotoAdapter binds
 * thumbnails from one string array, while the wallpaper and share actions resolve full-size asset
 * paths from a second array by the same position. Setting a wallpaper first passes a
 * storage-permission check, then either hands a saved copy to a system chooser or streams the
 * asset straight into WallpaperManager. The wallpaperPending flag is shared with
 * WallpaperReceiver, which must stay registered from onCreate to onDestroy, so a success toast
 * appears only after a direct-stream attempt.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1602283735_17ff14139b extends AndromoActivity implements ItemClickListener {

    /**
     * Sentinel -1 means not resolved yet; onCreate fills it in only while it still holds -1.
     */
    int appId = -1;
    private int lastIndex = -1;
    /**
     * Set to true only on the direct WallpaperManager paths, just before the stream is written. It
     * is cleared again by the IOException handler or by WallpaperReceiver after it shows its
     * success toast.
     */
    private boolean wallpaperPending = false;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();

    /**
     * These flags are static because the static nested PhotoViewHolder reads them without an
     * activity reference. The wallpaper flag is computed once, when the class is loaded.
     */
    private static boolean wallpaperEnabled = !FeatureFlags.isWallpaperRestricted();
    private static boolean shareEnabled = true;
    /**
     * Remembered so onRequestPermissionsResult can resume with the same photo after the permission
     * dialog returns.
     */
    private int selectedPosition;
    /**
     * Read later by the rationale dialog's OK button, which asks for the permission under this
     * code.
     */
    int pendingRequestCode;

    private Uri saveImage(int index, boolean isWallpaper) {
        Uri destinationUri = null;
        File destinationFile = null;

        final String assetFilename = getPhotoAssetPath(index);
        String targetFilename;
        String extension;
        if (assetFilename != "") {

            final Uri assetUri = Uri.parse(assetFilename);
            if (assetUri != null) {
                String filename = assetUri.getLastPathSegment();
                // The extension keeps its leading dot, so "red01.jpg" gives ".jpg", which
                // uniqueFilePath appends after the base name.
                extension = filename.substring(filename.lastIndexOf("."));
                if (isWallpaper) {
                    if (filename == null || "".equals(filename)) {
                        extension = ".jpg";
                        targetFilename = "wallpaper";
                    } else {
                        extension = filename.substring(filename.lastIndexOf("."));
                        targetFilename = "wallpaper";
                    }
                } else {
                    if (filename == null || "".equals(filename)) {
                        extension = ".jpg";
                        targetFilename = "image";
                    } else {
                        targetFilename = filename;
                    }
                }

                final File directory;
                // From FROYO on, the platform's public Pictures directory is used. Older builds
                // assemble the equivalent path by hand from the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Red Wallpapers HD");
                } else {
                    directory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Red Wallpapers HD");
                }

                // The folder is created on the first save so the file output stream has a parent
                // directory to write into.
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                final String directoryPathString = directory.getAbsolutePath();
                final String path;

                if (directoryPathString != null) {
                    path = uniqueFilePath(directoryPathString, targetFilename, extension);
                } else {
                    path = null;
                }

                if (path != null) {
                    destinationUri = Uri.parse(path);
                    if (destinationUri != null) {
                        destinationFile = new File(destinationUri.getPath());
                    }
                }

                // Exceptions from copyAsset are logged here and not passed on. The partial file is
                // deleted, so the media lookup that follows finds nothing for the returned URI.
                if (destinationFile != null) {
                    try {
                        copyAsset(getResources().getAssets().openFd(assetFilename), destinationFile);
                        // The broadcast asks the media scanner to index the new copy, which
                        // getMediaUri then looks up in MediaStore.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destinationUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        destinationFile.delete();
                    }
                }
            }
        }

        return destinationUri;
    }

    /**
     * Finds the MediaStore row whose DATA column equals the file's absolute path and returns a
     * content Uri built from its _ID. Because the scan broadcast runs asynchronously, the row may
     * not exist yet. In that case, if the file is on disk, a new row holding only the path is
     * inserted and its Uri returned. If the file is missing, null is returned. The cursor is
     * closed on both branches.
     */
    private static Uri getMediaUri(Context context, File imageFile) {
        final String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            final int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // For example, _ID 57 yields the images content Uri with "/57" appended.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else {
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
    }

    private static String uniqueFilePath(String directoryPath, String fileName, String extension) {
        String filename = fileName + extension;
        File file = new File(directoryPath, filename);
        int i = 0;
        while (file.exists()) {
            i++;
            filename = fileName + i + extension;
            file = new File(directoryPath, filename);
        }

        return "file://" + directoryPath + File.separator + filename;
    }

    /**
     * Streams the asset's bytes into dst through 8 KB buffered chunks and closes both streams in
     * finally. Any IOException is printed and rethrown so that saveImage can delete the partial
     * file.
     */
    private static void copyAsset(AssetFileDescriptor assetDescriptor, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(assetDescriptor.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(dst));

            byte[] buf = new byte[8192];
            int len;
            // read returns -1 at end of stream; only len bytes are written because the last chunk
            // is usually shorter than the buffer.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * One checker is shared by all instances and consulted by isParentReachable.
     */
    private static AndromoActivity.ParentReachabilityChecker parentChecker = new AndromoActivity.ParentReachabilityChecker();

    /**
     * Maps a grid position to a full-size asset path in the gallery_0 folder, using the
     * photo_files array. It returns an empty string for a blank entry, and callers test for that
     * before touching assets. The position must be a valid index into that array.
     */
    private String getPhotoAssetPath(int position) {
        String result = "";
        String[] fileNames = getResources().getStringArray(R.array.Photogallery_1602283735_17ff14139b_photo_files);
        if (fileNames[position] != "") {
            result = "Photogallery_1602283735_17ff14139b/gallery_0/" + fileNames[position];
        }
        return result;
    }

    /**
     * On GINGERBREAD and later, or when WallpaperSupport prefers a chooser, this defers to the
     * intent route. Otherwise it streams the asset directly into WallpaperManager.
     * wallpaperPending is set first, so the WALLPAPER_CHANGED broadcast produces the success
     * toast; an IOException resets it and shows a failure toast instead.
     */
    private void setWallpaper(int position) {
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.prefersChooser()) {
                setWallpaperViaIntent(position);
            } else {
                String assetFilename = getPhotoAssetPath(position);
                if (assetFilename != "") {
                    try {
                        wallpaperPending = true;
                        InputStream istr = getResources().getAssets().open(assetFilename);
                        final WallpaperManager manager = WallpaperManager.getInstance(this);
                        manager.setStream(istr);
                        istr.close();

                        getActivityTitleForAnalytics();
                    } catch (IOException ioException) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Saves a copy of the image, resolves its MediaStore Uri and offers it to other apps through
     * an ATTACH_DATA chooser, which lets a wallpaper handler take it. Read and write grants travel
     * with the Uri. NEW_TASK lets the chooser start as a separate task.
     */
    private void setWallpaperViaIntent(int position) {
        if (wallpaperEnabled) {
            String assetFilename = getPhotoAssetPath(position);
            if (assetFilename != "") {
                Uri savedUri = saveImage(position, wallpaperEnabled);
                File file = new File(savedUri.getPath());
                Uri uri = getMediaUri(Photogallery_1602283735_17ff14139b.this, file);
                if (uri != null) {
                    Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    wallpaperIntent.setDataAndType(uri, "image/*");
                    // The same image type is also passed as a plain extra alongside the intent's
                    // data type.
                    wallpaperIntent.putExtra("mimeType", "image/*");
                    wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    Intent chooserIntent = Intent.createChooser(wallpaperIntent, getString(R.string.set_as_chooser_title));

                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    getActivityTitleForAnalytics();
                    try {
                        startActivity(chooserIntent);
                    } catch (ActivityNotFoundException e) {
                        // If no activity can take the chooser, WallpaperSupport's fallback is
                        // shown when available. Failing that, the asset is streamed straight into
                        // WallpaperManager, exactly as the older-platform branch of setWallpaper
                        // does.
                        if (WallpaperSupport.hasFallback()) {
                            WallpaperSupport.showFallback(this);
                        } else {
                            try {
                                if (assetFilename != "") {
                                    try {
                                        wallpaperPending = true;
                                        InputStream istr = getResources().getAssets().open(assetFilename);
                                        final WallpaperManager manager = WallpaperManager.getInstance(this);
                                        manager.setStream(istr);
                                        istr.close();

                                        getActivityTitleForAnalytics();
                                    } catch (IOException ioException) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }

    protected RecyclerView recyclerView;
    PhotoAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Binds thumbnails listed in the photo_index_files array, which is separate from the full-size
     * photo_files array used by the menu actions. Every holder's thumbnail is sized to the square
     * thumbnail size passed in from onCreate, and images come from the shared ImageLoader with a
     * callback for loads that finish later.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter {

        /**
         * A click forwards the holder's adapter position to the listener. A context menu is
         * attached only when at least one of wallpaper or share is enabled.
         */
        public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
            private ItemClickListener clickListener;

            public PhotoViewHolder(View v, int thumbSize, ItemClickListener itemClickListener) {
                super(v);
                clickListener = itemClickListener;
                v.setOnClickListener(this);
                if (wallpaperEnabled || shareEnabled) {
                    v.setOnCreateContextMenuListener(this);
                }
                thumbnail = v.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // The square layout params make every cell the same size, thumbSize by
                    // thumbSize, whatever the image's aspect ratio.
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
                }
            }

            @Override
            public final void onClick(View view) {
                if (clickListener != null) {
                    final int position = this.getAdapterPosition();
                    clickListener.onItemClick(position);
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                // The item id carries the adapter position and the group id selects the action: 1
                // for wallpaper, 3 for share. onContextItemSelected decodes both.
                final int position = this.getAdapterPosition();

                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (wallpaperEnabled) {
                    menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
                }
                if (shareEnabled) {
                    menu.add(3, position, 0, R.string.photo_context_menu_share);
                }
            }
        }

        private final LayoutInflater inflater;
        private ItemClickListener clickListener;
        private ImageLoader imageLoader = null;
        private int thumbnailSize;
        Resources resources;
        String[] photoFiles;
        int photoIndexFilesResId = R.array.Photogallery_1602283735_17ff14139b_photo_index_files;

        public PhotoAdapter(Context context, int thumbsize, ItemClickListener itemClickListener) {
            inflater = LayoutInflater.from(context);
            imageLoader = ImageLoader.getInstance(context);
            resources = context.getResources();
            photoFiles = resources.getStringArray(photoIndexFilesResId);
            thumbnailSize = thumbsize;
            clickListener = itemClickListener;
        }

        @Override
        public final int getItemCount() {
            // The row count comes from the thumbnail index array, not from the full-size file
            // array.
            return photoFiles.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final PhotoViewHolder vh = (PhotoViewHolder) viewHolder;

            if (vh != null && vh.thumbnail != null) {

                final String assetFileName = "Photogallery_1602283735_17ff14139b/gallery_0/" + photoFiles[position];
                final ImageLoadCallback imageLoadCallback = new ImageLoadCallback(vh.thumbnail, assetFileName);
                // The view is tagged with the asset name while a load may still be pending. When
                // the loader returns a drawable at once, it is shown directly and the tag is
                // cleared.
                vh.thumbnail.setTag(assetFileName);
                final BitmapDrawable drawable = imageLoader.load(assetFileName, imageLoadCallback);
                if (drawable != null) {
                    vh.thumbnail.setImageDrawable(drawable);

                    vh.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches the returned view itself.
            final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_grid_entry, viewGroup, false);
            return new PhotoViewHolder(v, thumbnailSize, clickListener);
        }
    }

    /**
     * These are computed in onCreate. layoutType 1 selects the grid, while 0 or any other value
     * selects a single-column list.
     */
    private int columnWidth = 0;
    private int spanCount = 0;
    private int layoutType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is registered before anything else so the wallpaper-changed broadcast is caught for
        // the whole life of the activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);

        if (appId == -1) {
            appId = AppIdResolver.resolve(this);
        }

        setToolbarTitle(R.string.Photogallery_1602283735_17ff14139b_activity_title);

        recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
            final WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            final Display display = windowManager.getDefaultDisplay();
            // A column is a third of the shorter screen side. On a 1920x1080 landscape screen that
            // gives min(640, 360) = 360; integer division gives 5 columns, and since 5 < 5.33 the
            // count rounds up to 6.
            columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            spanCount = display.getWidth() / columnWidth;
            // Round the column count up when the width does not divide evenly
            if (spanCount < (double) display.getWidth() / columnWidth) {
                spanCount++;
            }
            // The width is then recomputed so the columns span the screen: 1920 / 6 = 320 pixels
            // each in the example above. This width also becomes the thumbnail size.
            columnWidth = display.getWidth() / spanCount;

            recyclerView.setHasFixedSize(true);

            switch (layoutType) {
                case 0: {
                    layoutManager = new LinearLayoutManager(this);
                    break;
                }
                case 1: {
                    layoutManager = new GridLayoutManager(this, spanCount);
                    break;
                }
                default: {
                    layoutManager = new LinearLayoutManager(this);
                    break;
                }
            }
            recyclerView.setLayoutManager(layoutManager);

            adapter = new PhotoAdapter(this, columnWidth, this);
            if (layoutType == 1)
                recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0F));
            recyclerView.setAdapter(adapter);
        }

        AdBannerLoader.load(this, findViewById(R.id.contentAdLayout));
    }

    @Override
    public void onStart() {
        super.onStart();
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This matches the registerReceiver call in onCreate; skipping it would leak the receiver.
        unregisterReceiver(wallpaperReceiver);
    }

    /**
     * Starts the detail activity, looked up by class name, with the tapped position under
     * "index_position". CLEAR_TOP clears any activities stacked above an existing instance of it.
     * If the class cannot be found, the tap does nothing.
     */
    @Override
    public void onItemClick(int position) {
        try {
            Intent intent = new Intent(this, Class.forName("com.ixlerel.dev392513.app949110.Photogallery_1602283735_17ff14139b_Content"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);

            ActivityLauncher.start(this, intent);

        } catch (ClassNotFoundException ignored) {
        }
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        // Delegates to the shared checker with the "material" key.
        return parentChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
            setContentView(R.layout.photo_index_main);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1602283735_17ff14139b_activity_title);
    }


    /**
     * This is an inner class so it can read and clear the activity's wallpaperPending flag.
     * Wallpaper changes made by the chooser route or by other apps leave the flag false, so no
     * toast appears for them.
     */
    final class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * Code 2 is the code used by the wallpaper request paths. On a grant, the wallpaper step
     * resumes with the position stored in checkPermissionAndSetWallpaper. A denial, or an empty
     * result from a cancelled request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWallpaper(selectedPosition);
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Records the request code and position first, because the asynchronous dialog and the
     * permission callback both need them later. If storage write permission is granted, the
     * wallpaper is set at once. Otherwise a rationale dialog is shown when the platform asks for
     * one, or the permission is requested directly.
     */
    private void checkPermissionAndSetWallpaper(int position, int requestCode) {
        pendingRequestCode = requestCode;
        selectedPosition = position;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(Photogallery_1602283735_17ff14139b.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                final String message = getString(R.string.file_save_permission_request);
                final DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Both buttons share this listener, but only the positive button requests
                        // the permission; cancel just dismisses the dialog.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Photogallery_1602283735_17ff14139b.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, pendingRequestCode);
                                break;
                            default:
                                break;
                        }
                    }
                };

                new AlertDialog.Builder(Photogallery_1602283735_17ff14139b.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, positiveClickListener)
                        .setNegativeButton(android.R.string.cancel, positiveClickListener)
                        .create()
                        .show();
            } else {
                ActivityCompat.requestPermissions(Photogallery_1602283735_17ff14139b.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            setWallpaper(position);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item id holds the position set in onCreateContextMenu. NO_POSITION means the holder
        // had no adapter position, so the event is passed to the superclass.
        int position = item.getItemId();
        if (position == RecyclerView.NO_POSITION) {
            return super.onContextItemSelected(item);
        }

        switch (item.getGroupId()) {
            case 1: {

                if (wallpaperEnabled) {
                    checkPermissionAndSetWallpaper(position, 2);
                }
                break;
            }
            // Group 2 has no action here but is still consumed, since the switch falls through to
            // return true.
            case 2: {
                break;
            }
            // Shares the full-size asset through a content Uri served by the app's asset provider,
            // so no copy is written to storage. If the asset path is empty or sharing is off, no
            // intent is started, yet the item still counts as handled.
            case 3: {
                Intent intent = null;
                if (shareEnabled) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    String assetFilename = getPhotoAssetPath(position);
                    if (assetFilename != "") {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.ixlerel.dev392513.app949110.provider.FileAssetProvider/" + assetFilename));
                        intent = Intent.createChooser(shareIntent, getString(R.string.share_using));
                    }
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            }
            default: {
                return super.onContextItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * When the base activity signals a delayed ad load, the banner is loaded again into the same
     * container that onCreate used.
     */
    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdBannerLoader.load(this, findViewById(R.id.contentAdLayout));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
