/*
 * Checks the Net screen as Robolectric builds it: its views and form properties, that each network
 * connection opens Screen1, that Back finishes it, and that companion mode builds the same screen.
 * The static helpers start, connect, assertOpensScreen1 and assertShowsScreen are shared with
 * NetEventsTest, which reuses them to start the screen and play connections.
 */
package io.zaldatec.janakabiz_lk.chithra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.youngandroid.runtime;

import gnu.lists.LList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

/** The screen as Android starts it: what it shows, connecting, Back, and the companion mode. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * Builds Net through create, start and resume; every test takes a fresh activity from here.
     */
    static Net start() {
        return Robolectric.buildActivity(Net.class).setup().get();
    }

    /** Plays the device: a network becomes available. */
    static void connect(Net net) {
        // Fires onAvailable on every callback registered with the shadow ConnectivityManager, as
        // the device would on connecting.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(net.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // Network posts OnConnect to the main thread, so without idling the looper no handler
        // would run before the caller's assertions.
        ShadowLooper.idleMainLooper();
    }

    static void assertOpensScreen1(Net net) {
        connect(net);
        // getNextStartedActivity consumes the intent, so two calls in a row check two separate
        // starts; null here means no screen started, and the next line then throws.
        Intent started = shadowOf(net).getNextStartedActivity();
        assertEquals("io.zaldatec.janakabiz_lk.chithra.Screen1", started.getComponent().getClassName());
        assertEquals("io.zaldatec.janakabiz_lk.chithra", started.getComponent().getPackageName());
    }

    static void assertShowsScreen(Net net) {
        assertSame(net, Net.formInstance);
        LinearLayout layout = (LinearLayout) ((ViewGroup) net.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Gravity.CENTER, layout.getGravity());
        // Three views, the last being the label; Network1 is non-visible and adds none.
        assertEquals(3, layout.getChildCount());
        assertSame(net.Lottie1, net.lookupInFormEnvironment(Net.lottie1Symbol));
        assertEquals(200, layout.getChildAt(0).getLayoutParams().width);
        assertEquals(200, layout.getChildAt(0).getLayoutParams().height);
        assertEquals(50, layout.getChildAt(1).getLayoutParams().height);
        TextView label = (TextView) layout.getChildAt(2);
        assertEquals("Check Your Internet Connection", label.getText().toString());
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        // Size in scaled pixels: within 0.01 of 15 after dividing pixels by scaledDensity.
        assertEquals(15f, label.getTextSize() / net.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, label.getLayoutParams().width);
        assertTrue(net.Space1 != null && net.Label1 != null && net.Network1 != null);
        assertEquals("Net", net.getTitle().toString());
        assertFalse(net.getActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, net.getRequestedOrientation());
        // 0xFF000000 is opaque black in ARGB.
        assertEquals(0xFF000000, net.primaryColor);
        assertEquals(0xFF000000, net.primaryColorDark);
        assertEquals("BOKc", net.appName);
    }

    @Test
    public void showsItsViewsAndFormProperties() {
        assertShowsScreen(start());
    }

    @Test
    public void eachConnectionOpensScreen1() {
        Net net = start();
        assertOpensScreen1(net);
        assertOpensScreen1(net);
    }

    @Test
    public void backClosesTheApplication() {
        Net net = start();
        net.onBackPressed();
        assertTrue(net.isFinishing());
    }

    @Test
    public void companionBuildsTheSameScreenAtOnce() {
        // The flag is static, so the finally block restores FALSE to keep later tests out of
        // companion mode.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            Net net = start();
            // In companion mode nothing is left queued in componentsToCreate, yet the screen must
            // match the built app's.
            assertSame(LList.Empty, net.componentsToCreate);
            assertShowsScreen(net);
            assertOpensScreen1(net);
            net.onBackPressed();
            assertTrue(net.isFinishing());
            net.sendError("x");
            // The last ERROR entry in the log must carry the message; reduce keeps the final
            // match.
            assertEquals("x", ShadowLog.getLogs().stream().filter(log -> log.type == Log.ERROR).reduce((a, b) -> b).get().msg);
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }
}
