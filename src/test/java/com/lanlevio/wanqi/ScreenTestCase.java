package com.lanlevio.wanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/**
 * Runs the screens under Robolectric against the server stand-in, started once on the address
 * the app's server_url setting names and put back to its seeded state before each test, with
 * user 1 signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestCase {

    protected static AppServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = AppServer.start(new URI(context.getString(R.string.server_url)).getPort());
        }
        server.reset();
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("uid", "1").commit();
    }

    /** Lets every request that shows a dialog come back before the screens are destroyed. */
    @After
    public void destroyScreens() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    protected <T extends Activity> T start(Class<T> screen, String... extras) {
        return start(screen, intent(screen, extras));
    }

    /**
     * Opens the screen and closes it while the stand-in is held, so that its first request is
     * answered only after the screen is gone; returns once the answer has been read into field.
     */
    protected static void closeBeforeTheAnswer(Class<? extends Activity> screen, String field, String... extras)
            throws Exception {
        Activity closed;
        synchronized (server) {
            closed = Robolectric.buildActivity(screen, intent(screen, extras)).setup().pause().stop().destroy().get();
        }
        Field answer = screen.getDeclaredField(field);
        answer.setAccessible(true);
        waitUntil(() -> {
            try {
                return answer.get(closed) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper until the condition holds (server answers arrive there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + toast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    protected static void waitForText(Activity activity, int id, String text) {
        waitUntil(() -> text.equals(text(activity, id)));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the click handler's debounce reset run. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void assertOpened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
