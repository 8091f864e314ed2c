/*
 * Signs in parents, teachers and an admin against a shared stub server. The tests check child
 * switching, the exam schedule, the diary and holiday calendars, circulars with attachments,
 * parent-to-staff messages and the admin's staff search. Screens are driven through click, which
 * performs a click and idles the looper 20 ms, and touch, which finds the list row showing a text
 * and clicks or touches it; texts are read from the whole window after frames are let run. The
 * month screens start at the current month, so tests step to the seed data's month with
 * monthsToSeedMonth, and the tall screen gives lists room to lay out more rows at once.
 */
package com.drarevel.school;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.activityStaff.CircularStaffDetailStaff;
import com.drarevel.school.fragments.MessageFragment;
import com.drarevel.school.fragmentsStaff.StaffFragmentCircularStaff;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import stubserver.SchoolServer;

/** P1, P11, P13, P15, P17, A20, T5: the chosen child, diary, holidays, exams, messages and circulars. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MessagesTest {
    /**
     * Started once for the class and shared by every test; its store is read to check uploaded
     * files.
     */
    private static SchoolServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = TestSupport.startServer();
    }

    /** Months from now to December 2026, the month of the seed's diary and first holiday. */
    private static int monthsToSeedMonth() {
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, so December is 11. A moment in March of the year before
        // gives 1*12 + 11 - 2 = 21, and a moment past the seed month gives a negative count.
        return (2026 - now.get(Calendar.YEAR)) * 12 + Calendar.DECEMBER - now.get(Calendar.MONTH);
    }

    private static List<String> screen(Activity activity) {
        // Idles 50 ms first so posted updates reach the views before their texts are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return TestSupport.texts(activity.getWindow().getDecorView());
    }

    /** Waits for a text on screen, letting frames pass so that lists lay out their new rows. */
    private static void waitForText(Activity activity, String text) {
        TestSupport.waitUntil(() -> {
            // Each poll advances the looper 20 ms so adapters can lay out their new rows before
            // the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return TestSupport.texts(activity.getWindow().getDecorView()).contains(text);
        });
    }

    @Test
    public void childPagerSetsTheChildOfEveryScreen() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        ViewPager children = parent.findViewById(R.id.viewPager);
        // The seed parent has two children. Selecting page 1 records that index in the preferences
        // and shows the second child's name as the toolbar subtitle.
        assertEquals(2, children.getAdapter().getCount());
        children.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(1, parent.getAppPreferenceHelper().getTopTitlePosition());
        assertEquals("Diya Nair", ((androidx.appcompat.widget.Toolbar) parent.findViewById(R.id.toolbar)).getSubtitle());

        click(parent, R.id.card_exam_schedule);
        // The exam list follows the selected child: Science shows, and English, which the first
        // child's schedule holds, does not.
        waitForText(parent, "Science");
        assertFalse(screen(parent).contains("English"));
    }

    @Test
    public void examScheduleListsTheClassExamsByDate() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        click(parent, R.id.card_exam_schedule);
        waitForText(parent, "English");
        List<String> texts = screen(parent);
        // Checks the on-screen order: the date heading comes before Mathematics, and Mathematics
        // comes before English.
        assertTrue(texts.indexOf("02 Mar 2027") < texts.indexOf("Mathematics"));
        assertTrue(texts.indexOf("Mathematics") < texts.indexOf("English"));
    }

    @Test
    public void diaryShowsTheChildsEntriesMonthByMonth() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        click(parent, R.id.card_nav_diary);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ViewPager months = parent.findViewById(R.id.vpPager);
        // The diary pager opens on the current month, so it is moved forward by the number of
        // months to the seed month.
        months.setCurrentItem(months.getCurrentItem() + monthsToSeedMonth());
        TextView monthName = parent.findViewById(R.id.tvMonthName);
        assertEquals("December 2026", monthName.getText().toString());
        waitForText(parent, "Arjun read aloud very well today");
        assertTrue(screen(parent).contains("Learn the tables of 6 and 7"));
        // Entries of another child are left out.
        assertFalse(screen(parent).contains("Kabir must finish his copy writing"));

        // The next button moves one month and updates the header at once, before the new month's
        // entries load.
        click(parent, R.id.ib_Next);
        assertEquals("January 2027", monthName.getText().toString());
        waitForText(parent, "Bring a ruler and a compass");
    }

    @Test
    public void holidaysAreMarkedAndListedByMonth() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        click(parent, R.id.card_nav_holiday);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        int diff = monthsToSeedMonth();
        // Steps one month per click, forward when the seed month lies ahead and back when it lies
        // behind, and makes no clicks when already there.
        for (int i = 0; i < Math.abs(diff); i++) {
            click(parent, diff > 0 ? R.id.Ib_next : R.id.ib_prev);
        }
        waitForText(parent, "Christmas");
        GridView grid = parent.findViewById(R.id.gv_calendar);
        // The calendar grid has seven columns, so count - 7 is the first cell of its last row; in
        // the seed month that cell holds 25.
        int christmas = grid.getCount() - 7;
        assertEquals(25, grid.getAdapter().getItem(christmas));
        // The cell is built straight from the adapter to read its background colour.
        View cell = grid.getAdapter().getView(christmas, null, grid);
        assertEquals(ContextCompat.getColor(parent, R.color.holiday), ((ColorDrawable) cell.getBackground()).getColor());

        click(parent, R.id.Ib_next);
        waitForText(parent, "Republic Day");
        assertTrue(screen(parent).contains("New Year"));

        // Two steps back from the following month land one month before the seed month, which has
        // no holidays: the empty notice shows and the holiday list is hidden.
        click(parent, R.id.ib_prev);
        click(parent, R.id.ib_prev);
        TestSupport.waitUntil(() -> parent.findViewById(R.id.tvNotFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, parent.findViewById(R.id.llHolidays).getVisibility());
    }

    @Test
    public void circularWithAFileAppearsInTheSectionThread() throws Exception {
        TeacherActivity staff = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        click(staff, R.id.card_nav_message);
        // For a teacher, the messages card opens the circular section picker.
        assertTrue(TestSupport.shown(staff) instanceof StaffFragmentCircularStaff);
        waitForText(staff, "Class 2 B");
        click(staff, R.id.next);
        // Next without a chosen section only shows a toast.
        assertEquals("Choose a section", ShadowToast.getTextOfLatestToast());
        touch(staff, "Class 1 A");
        click(staff, R.id.next);
        Activity thread = TestSupport.follow(staff);
        assertTrue(thread instanceof CircularStaffDetailStaff);
        // The thread opens with the section's earlier circular and the section's name.
        waitForText(thread, "Parents meeting on Saturday at 10 am");
        assertTrue(screen(thread).contains("Class 1 A"));

        click(thread, R.id.button_ChatBox_Send);
        assertEquals("Type a message or attach a file", ShadowToast.getTextOfLatestToast());

        click(thread, R.id.button_chatBox_Attach);
        assertEquals(View.VISIBLE, thread.findViewById(R.id.reveal_items).getVisibility());
        click(thread, R.id.menu1);
        // The file picker is started for a result, and its intent is needed to hand the result
        // back.
        Intent picker = shadowOf(thread).getNextStartedActivityForResult().intent;
        // A temporary file gets a generated name, so it is later looked up by sheet.getName().
        File sheet = File.createTempFile("sheet", ".txt");
        Files.write(sheet.toPath(), "Sums 1 to 10".getBytes());
        shadowOf(thread).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        assertEquals(View.VISIBLE, thread.findViewById(R.id.rlFilesAttached).getVisibility());
        ((EditText) thread.findViewById(R.id.edittext_chatbox)).setText("Homework sheet");
        click(thread, R.id.button_ChatBox_Send);

        waitForText(thread, sheet.getName());
        assertTrue(screen(thread).contains("Homework sheet"));
        // After sending, the attachment panel is hidden again, and the server's stored file holds
        // the picked bytes.
        assertEquals(View.GONE, thread.findViewById(R.id.rlFilesAttached).getVisibility());
        assertArrayEquals("Sums 1 to 10".getBytes(), server.store().readFile(
                server.store().one("messages", "file_Name", sheet.getName()).get("file_Url").getAsString()));
    }

    @Test
    public void parentMessageReachesTheStaffMembersConversations() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        click(parent, R.id.card_nav_message);
        waitForText(parent, "Meena Iyer");
        touch(parent, "Meena Iyer");
        Activity thread = TestSupport.follow(parent);
        ((EditText) thread.findViewById(R.id.edittext_chatbox)).setText("Can Diya sit in the front row?");
        click(thread, R.id.button_ChatBox_Send);
        waitForText(thread, "Can Diya sit in the front row?");

        // A second teacher account reads the same store from the staff side.
        TeacherActivity staff = (TeacherActivity) TestSupport.signIn("teacher2", "teacher123");
        click(staff, R.id.card_nav_message);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The staff messages card opens on circulars; the conversations button switches to
        // MessageFragment, where the parent's row carries the latest message.
        click(staff, R.id.conversations);
        assertTrue(TestSupport.shown(staff) instanceof MessageFragment);
        waitForText(staff, "Suresh Nair");
        assertTrue(screen(staff).contains("Can Diya sit in the front row?"));
        touch(staff, "Suresh Nair");
        Activity reply = TestSupport.follow(staff);
        waitForText(reply, "Can Diya sit in the front row?");
    }

    @Test
    public void adminMessageCardListsStaffToSearch() {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        click(admin, R.id.card_nav_message);
        assertTrue(TestSupport.shown(admin) instanceof MessageFragment);
        waitForText(admin, "Joseph Mathew");
        RecyclerView staffList = admin.findViewById(R.id.recycler_staff);
        EditText search = admin.findViewById(R.id.edtSearch);
        // An upper-case query still matches, so the filter ignores case; clearing it brings back
        // all three staff.
        search.setText("MEENA");
        TestSupport.waitUntil(() -> staffList.getAdapter().getItemCount() == 1);
        assertTrue(screen(admin).contains("Meena Iyer"));
        search.setText("");
        TestSupport.waitUntil(() -> staffList.getAdapter().getItemCount() == 3);
    }

    /** Clicks a view and lets the click's debounce end. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Touches the list row showing text, as RecyclerItemClickListener expects;
     * a row with its own listener is clicked. */
    private static void touch(Activity activity, String text) {
        // The text must be shown inside a RecyclerView row, and the climb stops at the row that is
        // the list's direct child.
        View row = find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            // The down and the up are sent 50 ms apart at the row's centre, given in the list's
            // coordinates.
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Searches depth-first in child order for an exact text match; unlike LaunchApp.findText, it
     * also searches views that are not visible.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
