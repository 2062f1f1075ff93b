/*
 * Drives the Net screen's event dispatch under Robolectric and checks how handler failures are
 * shown. Each test starts Net with NetTest.start and binds a recording Handler under a handler
 * name in the form environment. It then raises the event, mostly by playing a network connection
 * through NetTest.connect. The Handler keeps each call's arguments for the assertions and throws
 * whatever exception it was given, so one class covers both working and failing handlers. Alerts
 * are read back through ShadowAlertDialog, which keeps the latest dialog shown in the test.
 */
package io.zaldatec.janakabiz_lk.chithra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Event dispatch on the running screen: handler failures, permissions, unbound names, generic handlers. */
@RunWith(RobolectricTestRunner.class)
public class NetEventsTest {
    /** A handler as the blocks compile one: a procedure that records its arguments, then throws what it is given. */
    static class Handler extends ModuleBody {
        /**
         * One entry per call, holding the argument array as applyN received it; tests index it by
         * call order.
         */
        final List<Object[]> calls = new ArrayList<>();
        /**
         * Null makes the handler return normally; otherwise every call throws it after being
         * recorded.
         */
        final Throwable thrown;

        Handler(Net net, String name, Throwable thrown) {
            this.thrown = thrown;
            // Calls to the bound procedure reach applyN below; the symbol is the handler name
            // dispatch looks up, such as Network1$OnConnect.
            net.addToFormEnvironment(symbol(name), new ModuleMethod(this, 1, name, -4096));
        }

        @Override
        public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
            // Recorded before throwing, so a failing call still counts in calls.
            calls.add(args);
            if (thrown != null) {
                throw thrown;
            }
            return null;
        }
    }

    static Symbol symbol(String name) {
        return misc.string$To$Symbol(name);
    }

    /**
     * Returns the latest dialog of the test, or null when none has been shown, so null means the
     * failure raised no alert.
     */
    static AlertDialog alertAfterConnecting(Net net, Throwable thrown) {
        new Handler(net, "Network1$OnConnect", thrown);
        NetTest.connect(net);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void failingHandlerShowsTheErrorAlertThatEndsTheApp() throws Throwable {
        Net net = NetTest.start();
        AlertDialog alert = alertAfterConnecting(net, new IllegalStateException("boom"));
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("boom", shadowOf(alert).getMessage().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The alert alone does not end the app: only the neutral button's click, run once the main
        // looper idles, finishes the activity.
        assertFalse(net.isFinishing());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(net.isFinishing());

        // A YailRuntimeError titles the alert with its own error type instead of Runtime Error;
        // the new Handler rebinds the same OnConnect name.
        alert = alertAfterConnecting(net, new YailRuntimeError("bad list", "List Error"));
        assertEquals("List Error", shadowOf(alert).getTitle().toString());
        // processExceptionProc reports an exception outside any handler and shows it the same way.
        net.processExceptionProc.apply1(new IllegalStateException("late"));
        assertEquals("late", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void stopBlocksExecutionEndsTheHandlerQuietly() {
        Net net = NetTest.start();
        // StopBlocksExecution shows no alert, and a second raise returns false: the stopped
        // handler does not count as having handled OnConnect.
        assertNull(alertAfterConnecting(net, new StopBlocksExecution()));
        assertFalse(EventDispatcher.dispatchEvent(net.Network1, "OnConnect"));
        assertNull(shadowOf(net).getNextStartedActivity());
    }

    @Test
    public void permissionFailureRaisesPermissionDeniedUnlessInPermissionNeeded() {
        Net net = NetTest.start();
        Handler denied = new Handler(net, "any$Net$PermissionDenied", null);
        assertNull(alertAfterConnecting(net, new PermissionException("android.permission.CAMERA")));
        // The failure becomes the form's PermissionDenied, whose generic handler gets the form,
        // TRUE for not already handled, the failing component, its event name as the function
        // name, and the permission.
        assertArrayEquals(new Object[]{net, Boolean.TRUE, net.Network1, "OnConnect", "android.permission.CAMERA"}, denied.calls.get(0));

        // Inside a PermissionNeeded handler the same exception is not turned into
        // PermissionDenied: the call count stays 1 and the ordinary Runtime Error alert shows
        // instead.
        EventDispatcher.registerEventForDelegation(net, "Net", "PermissionNeeded");
        new Handler(net, "Net$PermissionNeeded", new PermissionException("android.permission.CAMERA"));
        EventDispatcher.dispatchEvent(net, "PermissionNeeded");
        assertEquals(1, denied.calls.size());
        assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void unboundComponentNameIsUnregistered() {
        Net net = NetTest.start();
        EventDispatcher.registerEventForDelegation(net, "Network2", "OnConnect");
        Handler handler = new Handler(net, "Network2$OnConnect", null);
        NetTest.connect(net);
        // Network2 named no component on the first raise, so that raise dropped its registration;
        // binding the name now and connecting again still reaches no handler.
        net.addToFormEnvironment(symbol("Network2"), net.Network1);
        NetTest.connect(net);
        assertTrue(handler.calls.isEmpty());
    }

    @Test
    public void genericHandlerGetsEveryEventOfItsClass() throws Throwable {
        Net net = NetTest.start();
        Handler any = new Handler(net, "any$Network$OnConnect", null);
        NetTest.assertOpensScreen1(net);
        // The screen's own Network1 handler took the connection, so the generic handler gets FALSE
        // for not already handled.
        assertArrayEquals(new Object[]{net.Network1, Boolean.FALSE}, any.calls.get(0));
        Object[] event = {net.Network1, "Network1", "OnConnect", new Object[0]};
        // dispatchEventProc takes component, component name, event name and arguments, and answers
        // TRUE when a handler ran.
        assertEquals(Boolean.TRUE, net.dispatchEventProc.applyN(event));
        // Calling the generic dispatch directly with TRUE passes that flag through as the
        // handler's second argument.
        net.dispatchGenericEventProc.applyN(new Object[]{net.Network1, "OnConnect", Boolean.TRUE, event[3]});
        assertEquals(Boolean.TRUE, any.calls.get(1)[1]);
    }
}
