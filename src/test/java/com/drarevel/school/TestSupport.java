package com.drarevel.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarevel.school.activities.LoginActivity;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.SchoolServer;

/**
 * Starts the stub school server once per test run, points the app at it, and waits for the app's
 * network answers by draining the main looper.
 */
public final class TestSupport {
    private static SchoolServer server;

    private TestSupport() {
    }

    /** A fresh server (new seed data) for each test class that asks. */
    public static SchoolServer startServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = SchoolServer.start(0);
        System.setProperty("school.server", server.url());
        return server;
    }

    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through LoginActivity and returns the home activity it opens, started. */
    public static Activity signIn(String userName, String password) {
        resetStatics();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText(userName);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        return follow(login);
    }

    /**
     * Statics outlive a test in Robolectric's sandbox: FileProvider's roots point into the first
     * test's temporary folders, and ButterKnife's debouncing stays off if its re-enabling post was
     * never run.
     */
    public static void resetStatics() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that from last started, as Android would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the host's menu item while the server takes the connection but never answers, leaves
     * the fragment it shows, then lets its request fail. The server setting is restored.
     */
    public static void leaveBeforeTheAnswer(FragmentActivity host, int menuItem, Class<? extends Fragment> screen) throws IOException {
        String url = System.getProperty("school.server");
        try {
            try (ServerSocket silent = new ServerSocket(0)) {
                System.setProperty("school.server", "http://localhost:" + silent.getLocalPort() + "/");
                shadowOf(host).clickMenuItem(menuItem);
                if (!screen.isInstance(shown(host))) {
                    throw new AssertionError(screen.getSimpleName() + " not shown");
                }
                host.getSupportFragmentManager().popBackStackImmediate();
            }
            pause(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setProperty("school.server", url);
        }
    }

    /** The fragment now in the host's container. */
    public static Fragment shown(FragmentActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Every visible text on screen, in view-tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
