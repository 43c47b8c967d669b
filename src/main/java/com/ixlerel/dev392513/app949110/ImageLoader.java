/*
 * Loads asset images as drawables through a process-wide singleton. load answers from an LRU
 * memory cache at once, or else queues a decode on a pool of two threads. The worker decodes the
 * image, caches it, then posts it to the main looper, where the ImageLoadCallback decides whether
 * the view still wants it.
 */
package com.ixlerel.dev392513.app949110;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes images from the assets off the main thread and keeps them in a memory cache. One loader
 * serves the whole app.
 */
public final class ImageLoader
{
    /**
     * Package-visible so that tests can drop the singleton between runs.
     */
    static ImageLoader instance = null;

    private final AssetManager assets;
    private final Resources resources;
    /**
     * Bound to the main looper whatever thread built the loader, so callbacks always land on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final LruCache<String, BitmapDrawable> cache;

    private ImageLoader(Context context)
    {
        assets = context.getAssets();
        resources = context.getResources();
        // an eighth of the heap, counted in bytes
        cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8))
        {
            @Override
            protected int sizeOf(String key, BitmapDrawable value)
            {
                // Each entry is counted by its bitmap's bytes, matching the byte limit. A 256 MB
                // heap allows 32 MB, and a 1000x1000 ARGB_8888 bitmap takes 4,000,000 bytes of it.
                return value.getBitmap().getByteCount();
            }
        };
    }

    public static synchronized ImageLoader getInstance(Context context)
    {
        if (instance == null)
        {
            // Keeps the application context rather than the caller's activity, so the singleton
            // does not hold on to a screen.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the cached drawable at once. Otherwise returns null, decodes the asset in the
     * background and hands the drawable to the callback on the main thread.
     */
    public BitmapDrawable load(final String assetPath, final ImageLoadCallback callback)
    {
        // A hit never reaches the callback, so the caller must use the returned drawable itself.
        final BitmapDrawable cached = cache.get(assetPath);
        if (cached != null)
        {
            return cached;
        }

        // Misses are not merged: two loads of one path made before the first decode ends both
        // decode, and the later put replaces the earlier entry.
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                final Bitmap bitmap;
                try (InputStream in = assets.open(assetPath))
                {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                catch (IOException e)
                {
                    Log.e("ImageLoader", "Cannot read " + assetPath, e);
                    return;
                }
                // A stream that does not decode gives null. As with a read error, the callback is
                // then never called and the view keeps what it showed.
                if (bitmap == null)
                {
                    return;
                }
                final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                // Cached before the post, so by the time the callback runs, a new load of this
                // path is a hit.
                cache.put(assetPath, drawable);
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.onImageLoaded(drawable);
                    }
                });
            }
        });
        return null;
    }
}
