/*
 * Starts Net under Robolectric and prints a text summary of the screen: title, title bar,
 * orientation and the layout's gravity. It then prints one line per child view with its size and,
 * for text views, its text, boldness, size in scaled pixels and centring. It asserts nothing, so
 * it fails only if building the screen throws.
 */
package io.zaldatec.janakabiz_lk.chithra;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, as the Android host, creates Net, and this prints what the screen
 * shows. Run alone with mvn -B test -Dtest=NetLauncher; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NetLauncher {
    @Test
    public void launch() {
        // setup runs the activity through create, start and resume, so the screen's components
        // exist when it returns.
        Net net = Robolectric.buildActivity(Net.class).setup().get();
        System.out.println("Screen: title \"" + net.getTitle() + "\", title bar "
                + (net.getActionBar() != null && net.getActionBar().isShowing() ? "shown" : "hidden") + ", "
                + (net.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "portrait" : "orientation " + net.getRequestedOrientation()));
        ViewGroup content = net.findViewById(android.R.id.content);
        // The form's vertical column is the content frame's first child; the non-visible Network1
        // adds no view to it.
        LinearLayout layout = (LinearLayout) content.getChildAt(0);
        System.out.println("Content gravity: " + (layout.getGravity() == Gravity.CENTER ? "centred both ways" : layout.getGravity()));
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            String line = "  " + view.getClass().getSimpleName() + " " + size(view.getLayoutParams().width)
                    + " x " + size(view.getLayoutParams().height);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // Text size is read in pixels and divided by scaledDensity to print scaled pixels,
                // e.g. 30 px at scaledDensity 2 prints 15.0.
                line += ", \"" + text.getText() + "\"" + ((text.getTypeface().getStyle() & Typeface.BOLD) != 0 ? ", bold" : "")
                        + ", size " + text.getTextSize() / net.getResources().getDisplayMetrics().scaledDensity
                        + ((text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? ", centred" : "");
            }
            System.out.println(line);
        }
        System.out.println("  (non-visible) Network1: " + net.Network1.getClass().getSimpleName());
    }

    /**
     * Maps layout constants to the designer's words: MATCH_PARENT prints fill parent, WRAP_CONTENT
     * prints automatic, and any other value, such as 200, prints as its pixel count.
     */
    private static String size(int size) {
        return size == ViewGroup.LayoutParams.MATCH_PARENT ? "fill parent" : size == ViewGroup.LayoutParams.WRAP_CONTENT ? "automatic" : String.valueOf(size);
    }
}
