/*
 * Drives the app from the command line inside a Robolectric test. It points the app at a stub
 * school server unless one is given, signs in on the login screen, replays a comma-separated list
 * of taps, and then prints the final screen's texts and saves a picture of it. Each step goes
 * through a view tap or a menu click and then through settle, which idles the main looper until an
 * activity start is recorded and moves on to the started activity. The current Activity is passed
 * from step to step, and every step returns the screen that is now in front.
 */
package com.drarevel.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.SchoolServer;

/**
 * Starts the app by hand (not part of the test run): mvn -q test -Dtest=LaunchApp -Duser=parent
 * -Dpassword=parent123 [-Dtap=card_nav_fee,text:Class 1] [-Dschool.server=...] [-Dscreenshot=f.png].
 * Signs in through LoginActivity, taps each view id, text or menu item given, then prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Without -Dschool.server a stub server is started and its URL is put into the property,
        // so the sign-in below talks to it.
        if (System.getProperty("school.server") == null) {
            System.setProperty("school.server", SchoolServer.start(0).url());
        }
        // setup() takes the login activity through create, start and resume, so its views exist
        // and are laid out before the fields are filled.
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String user = System.getProperty("user");
        // Without -Duser the run stays on the login screen and the taps start from there; a
        // missing password is entered as an empty string.
        if (user != null) {
            ((TextView) screen.findViewById(R.id.et_username)).setText(user);
            ((TextView) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
            screen = tap(screen, screen.findViewById(R.id.btn_login));
        }
        String taps = System.getProperty("tap", "");
        // The empty check is needed because splitting an empty string yields one empty step, which
        // would then be looked up as a view id.
        for (String step : taps.isEmpty() ? new String[0] : taps.split(",")) {
            screen = step(screen, step.trim());
        }
        print(screen);
    }

    /**
     * Turns one step into a tap. "menu:name" clicks the menu item with that id name, "text:label"
     * taps the first visible TextView whose text equals label exactly, and any other step is taken
     * as a view id name, e.g. "card_nav_fee" resolves to R.id.card_nav_fee in the app's package.
     * Both prefixes are five characters long, hence substring(5).
     */
    private Activity step(Activity screen, String step) {
        View root = screen.getWindow().getDecorView();
        if (step.startsWith("menu:")) {
            int id = screen.getResources().getIdentifier(step.substring(5), "id", screen.getPackageName());
            shadowOf(screen).clickMenuItem(id);
            return settle(screen);
        }
        if (step.startsWith("text:")) {
            View view = findText(root, step.substring(5));
            if (view == null) {
                throw new AssertionError("no text " + step);
            }
            return tap(screen, view);
        }
        int id = screen.getResources().getIdentifier(step, "id", screen.getPackageName());
        return tap(screen, root.findViewById(id));
    }

    /** Clicks a view; a row of a list is touched, as RecyclerItemClickListener expects. */
    private Activity tap(Activity screen, View view) {
        // Climbs to the ancestor that is a direct child of a RecyclerView, or to the top of the
        // hierarchy when the view is not inside a list.
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // A view inside a list row with no listener of its own is reached only through the list's
        // touch handling, so a down and an up 50 ms apart are sent at the row's centre. The row's
        // left and top are already in the list's coordinates: a row at left 0, top 120, 360 wide
        // and 80 high is touched at (180, 160).
        if (row.getParent() instanceof RecyclerView && !view.hasOnClickListeners()) {
            RecyclerView list = (RecyclerView) row.getParent();
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else {
            View target = view;
            // Outside a list, or for a view with its own listener, the click goes to the nearest
            // clickable view going upward; if none is clickable, the topmost view is clicked.
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
        }
        return settle(screen);
    }

    /** Waits for the network, then follows any activity the screen started. */
    private Activity settle(Activity screen) {
        // Polls for at most 160 rounds, each running the main looper's due tasks and pausing so
        // background network work can post its results, and stops as soon as an activity start is
        // recorded. A tap that starts nothing waits all 160 rounds and returns the same screen.
        for (int i = 0; i < 160 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TestSupport.pause(25);
        }
        // The started activity is built by TestSupport.follow and settled in turn, so a chain of
        // starts ends on the last one.
        if (shadowOf(screen).peekNextStartedActivity() != null) {
            return settle(TestSupport.follow(screen));
        }
        return screen;
    }

    /**
     * Searches depth-first in child order. A view that is not VISIBLE hides its whole subtree, and
     * the first TextView whose text matches exactly wins.
     */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the screen must already have been
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Rows slide or fade in from their first frame on, and the frame in which that ends leaves them out:
        // draw one, let the clock pass their animations, draw the one that ends them.
        draw(root, bitmap);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        draw(root, bitmap);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (String text : TestSupport.texts(root)) {
            System.out.println(text);
        }
        // The PNG holds this third frame; the quality argument has no effect on PNG, which is
        // lossless.
        draw(root, bitmap);
        String file = System.getProperty("screenshot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    /** Draws the screen at the main looper's time: under Robolectric no frame sets the drawing time that animations read. */
    private static void draw(View root, Bitmap bitmap) {
        // mAttachInfo is shared by the whole view tree, so setting its drawing time once covers
        // every child drawn in this pass. eraseColor(0) wipes the previous frame from the reused
        // bitmap.
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
    }
}
