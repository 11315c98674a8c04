/*
 * Works as a launcher rather than a check. After AppTest's setup it prints the title and the
 * list's words, then lays out the window, draws it into a bitmap and saves it as a PNG; NATIVE
 * graphics mode makes the drawing produce real pixels.
 */
package com.syrozo.lgbtlingo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): launches MainActivity under Robolectric, prints its title and
 * the words its list shows, and writes a screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    @Test
    public void show() throws Exception {
        System.out.println("Title: " + activity.getTitle());
        for (String word : words()) {
            System.out.println("  " + word);
        }

        View decor = activity.getWindow().getDecorView();
        // 720 by 1280 px is 360 by 640 dp at xhdpi's density of 2, matching the configured
        // qualifiers. Measuring and laying out by hand fixes that exact size before drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the file fails if the target
        // folder does not exist.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
