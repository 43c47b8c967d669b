/*
 * Common Robolectric setup for the app's tests. Before each test it drops the cached image loader
 * and interstitial and remembers the app key. After each test it re-enables the provider and puts
 * the key back, so tests may change the ad settings freely. It also offers a polling wait and
 * helpers for reading assets.
 */
package com.ixlerel.dev392513.app949110;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric keeps the app's static fields from one test to the next: each test starts with a
 * new image loader and interstitial, and with the ad settings as the app ships them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
    /**
     * Asset folder of the gallery's photos, which tests join with file names from the photo index.
     */
    static final String GALLERY = "Photogallery_1602283735_17ff14139b/gallery_0/";

    private String amazonAppKey;

    @Before
    public void resetApp()
    {
        ImageLoader.instance = null;
        ActivityLauncher.interstitial = null;
        amazonAppKey = AdConfig.getInstance().amazonAppKey;
    }

    @After
    public void restoreAdConfig()
    {
        // add does nothing when the provider is still enabled.
        AdConfig.getInstance().enabledProviders.add("amazon");
        AdConfig.getInstance().amazonAppKey = amazonAppKey;
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // At most 500 rounds of 10 ms, about five seconds. Idling the main looper each round runs
        // callbacks that the image loader's threads have posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean())
        {
            throw new AssertionError("timed out");
        }
    }

    static byte[] assetBytes(String path) throws IOException
    {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path))
        {
            return readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; )
        {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
