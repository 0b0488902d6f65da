/*
 * Base class for the wallet-area tests. It runs them under Robolectric with the test application,
 * gives each test a `ServerRule`, and supplies static helpers that open screens, follow started
 * intents, pass results back and tap. Other helpers read list rows, search view trees and fetch
 * the latest dialog and toast. Most helpers that act on the UI then wait a fixed settle time, so
 * server replies and posted work have landed before the test reads anything. `record` reads what
 * the server stored through `Records.find`.
 */
package com.dormera.composition.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppStart;
import com.dormera.composition.ServerRule;
import com.dormera.composition.TestAppApplication;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Records;

/**
 * For the order, payment and wallet tests: the server per test, and what a user does on those
 * screens (open, tap, read rows, dialogs and toasts) and what the server then keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
abstract class WalletScreens {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Looks up one stored entry in the named server list by a key and value. Tests treat a null
     * result as proof that nothing was stored.
     */
    JSONObject record(String list, String key, String value) {
        return Records.find(server.server, list, key, value);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // Setting the class name lets both an intent taken from a started activity and an empty
        // new intent build the requested type.
        intent.setClassName(RuntimeEnvironment.getApplication(), type.getName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle(700);
        return activity;
    }

    /** The intent of the screen the activity asked for last, which must be of the type. */
    static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the expected type and the actual intent, or null, instead of returning the
        // wrong screen.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        }
        return next;
    }

    static <T extends Activity> T openNext(Activity from, Class<T> type) throws Exception {
        return open(type, next(from, type));
    }

    /** Hands a finished screen's result to the screen that opened it for a result. */
    static void returnResult(Activity from, Activity to) throws Exception {
        // Matches the result to the last request that `to` made for a result. The finished
        // screen's code and data are passed as they were set.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppStart.settle(700);
    }

    static void tap(View view) throws Exception {
        view.performClick();
        AppStart.settle(700);
    }

    static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    static View row(ListView list, int position) {
        // Scrolling to the row and idling the main looper lays it out. If it is still not a
        // visible child, the adapter builds a detached view so its text can still be read.
        // `WalletTest` also scrolls to a page's last row so the next page loads.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row != null ? row : list.getAdapter().getView(position, null, list);
    }

    static void tapRow(ListView list, int position) throws Exception {
        list.performItemClick(row(list, position), position, position);
        AppStart.settle(300);
    }

    static int rows(ListView list) {
        // Counts adapter rows only, leaving out any header and footer views.
        return list.getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view showing exactly this text under root, or null. */
    static TextView find(View root, String text) {
        // Depth-first search in child order that returns the first view whose whole text equals
        // the given string.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one is no longer showing, which tests
        // use to check that a dialog closed.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The text of the latest toast, a plain one or one with its own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with its own view group is read from that group's last child, cast to
        // `TextView`. Any other toast falls back to the plain toast text.
        if (toast != null && toast.getView() instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) toast.getView();
            return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
