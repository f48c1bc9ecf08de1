/*
 * Chains AppDriver's steps as one run: it starts the backend, launches, goes through the splash
 * and builds MainActivity from the intent the splash started. It prints the activity's view tree
 * to standard output. Only when the graphicsMode system property names NATIVE does it also render
 * the screen to a PNG.
 */
package com.xh.hotme;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.xh.hotme.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start runner (mvn -q test -Prun): the backend stand-in up, the manifest's launcher through
 * the splash to MainActivity; prints the view tree and, with NATIVE graphics, writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        AppDriver.startBackend();
        Activity splash = AppDriver.launch().get();
        Activity main = Robolectric.buildActivity(MainActivity.class, AppDriver.throughSplash(splash)).setup().get();
        // A condition that is already true still gives one looper turn, so work MainActivity
        // posted during setup runs before the dump.
        AppDriver.await(() -> true);
        View root = main.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        AppDriver.dump(root, "", tree);
        System.out.println(tree);
        // In any other graphics mode the drawing step is skipped.
        if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            // The same fixed 1080x2160 layout AppDriver.shown uses, so the picture matches what
            // the tap helpers see.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2160);
            Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
                // PNG is lossless; the quality value of 100 has no effect on it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/screen.png");
        }
    }
}
