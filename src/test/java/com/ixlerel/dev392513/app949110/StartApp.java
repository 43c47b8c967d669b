/*
 * Runs as a JUnit test only to get the real lifecycle, layout and native drawing. It asserts
 * nothing and fails only if setup, waiting, drawing or writing the file throws.
 */
package com.ixlerel.dev392513.app949110;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: opens the launcher activity with the real manifest, resources and assets,
 * prints its title and how many thumbnails the grid shows, and saves a screenshot to
 * target/start.png. Run it with the command in the README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase
{
    @Test
    public void start() throws Exception
    {
        final Photogallery_1602283735_17ff14139b activity = Robolectric.setupActivity(Photogallery_1602283735_17ff14139b.class);
        final RecyclerView grid = activity.findViewById(R.id.recycler);
        // The adapter's item count can exceed the number of laid-out children, which is why both
        // numbers are printed.
        final int count = grid.getAdapter().getItemCount();
        // the thumbnails decode in the background and arrive on the main thread
        waitFor(() -> ((ImageView) grid.getChildAt(count - 1).findViewById(R.id.thumbnail)).getDrawable() != null);

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Thumbnails shown: " + grid.getChildCount() + " of " + count);

        final View root = activity.getWindow().getDecorView();
        // The decor view has its size only after setup has laid it out.
        final Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        // The relative path resolves against the working directory. If target does not exist, the
        // FileOutputStream constructor throws FileNotFoundException.
        final File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // PNG is lossless, so the quality value 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
