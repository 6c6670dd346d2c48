/*
 * A single Robolectric test boots the test host, starts MainActivity and waits for both lists to
 * fill. It then prints the visible texts depth-first and draws the decor view into a PNG. Native
 * graphics mode is what gives the drawn bitmap real pixels.
 */
package com.telvanex.radio.burundi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.radio.burundi.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric: opens MainActivity against the stand-in API, prints the
 * texts that the screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must run before the activity starts, so that API calls reach the local server and the
        // bind gets the player service.
        TestHost.boot();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView radios = activity.findViewById(R.id.radio_list);
        RecyclerView categories = activity.findViewById(R.id.category_list);
        // Both lists load separately, so the test waits for both; waitFor's result is not checked,
        // so the screenshot is taken even after a timeout.
        TestHost.waitFor(() -> radios.getChildCount() > 0 && categories.getChildCount() > 0);

        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    private static void print(View view) {
        // Hidden or empty TextViews are skipped; subclasses such as Button are TextViews and print
        // too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited in index order, so texts print parent first, then depth-first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
