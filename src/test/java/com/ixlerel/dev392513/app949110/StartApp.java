package com.ixlerel.dev392513.app949110;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: opens the launcher activity with the real manifest, resources and assets,
 * prints its title and how many thumbnails the grid shows, and saves a screenshot to
 * target/start.png. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        final Photogallery_1602283735_17ff14139b activity = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        final RecyclerView grid = activity.findViewById(R.id.recycler);
        // let the thumbnails decode and arrive on the main thread
        for (int i = 0; i < 100; i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Thumbnails shown: " + grid.getChildCount() + " of " + grid.getAdapter().getItemCount());

        final View root = activity.getWindow().getDecorView();
        final Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        final File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
