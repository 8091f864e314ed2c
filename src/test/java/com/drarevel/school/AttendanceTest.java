/*
 * Robolectric tests that drive the admin, teacher and parent attendance screens against one stub
 * server shared by the whole class, so attendance written by one test stays visible to the tests
 * after it. Helpers sign in, walk the attendance menu to a screen, wait for a list to show an
 * exact row count, set dates through the date picker and tap rows with synthetic touches.
 * Assertions read both the texts on screen and the server's store. Error cases point the system
 * property school.server at an unknown path under the server URL and restore it in a finally block
 * so later tests reach the real routes again.
 */
package com.drarevel.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.activities.AbsentListActivity;
import com.drarevel.school.activities.DayStaffwiseReportActivity;
import com.drarevel.school.activities.MonthwiseReportActivity;
import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.activities.StaffTakeAttendanceActivity;
import com.drarevel.school.activities.TakeAttendanceActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.activities.YearStaffwiseReportActivity;
import com.drarevel.school.activityStaff.AttendanceSendStaffActivity;
import com.drarevel.school.fragments.AttendanceFragmentAdmin;
import com.drarevel.school.fragments.MonthFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import stubserver.SchoolServer;

/** A7-A10, A12, T3 and P12 against the stub server's seeded and sent attendance. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private static SchoolServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = TestSupport.startServer();
    }

    /** Signs in as the admin, opens the attendance menu and the entry with the given id. */
    private static Activity adminMenu(int entry) {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        admin.findViewById(R.id.card_nav_attendance).performClick();
        // The admin fragment holds the entry buttons, so it must be showing before the entry is
        // clicked.
        assertTrue(TestSupport.shown(admin) instanceof AttendanceFragmentAdmin);
        admin.findViewById(entry).performClick();
        return TestSupport.follow(admin);
    }

    /**
     * Waits until the list is visible and has exactly the given number of attached rows; a list
     * that stops at another count times out inside waitUntil.
     */
    private static RecyclerView rowsShown(Activity activity, int listId, int rows) {
        RecyclerView list = activity.findViewById(listId);
        TestSupport.waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == rows);
        return list;
    }

    private static void pickDate(View dateLabel, int year, int month, int day) {
        dateLabel.performClick();
        // Idling the main looper lets the click show its dialog before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, as the Calendar constants the callers pass are, so
        // Calendar.DECEMBER is 11.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Sends a down and, 50 ms later, an up event at the row's centre, so item listeners that watch
     * touches fire as well as click listeners; a row at left 0 and width 320 is touched at x 160.
     */
    private static void touchRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A7 and A9: a picked date reloads its statuses; the sent ones replace them in the year's counts. */
    @Test
    public void staffAttendanceOfPickedDateIsSentAndCounted() {
        YearStaffwiseReportActivity year = (YearStaffwiseReportActivity) adminMenu(R.id.year_staff_report);
        RecyclerView yearRows = rowsShown(year, R.id.year_wise, 3);
        // Seeded year totals: 3 present and 1 absent give 3*100/4 = 75%, and 2 and 1 give 200/3 =
        // 66%, so the percentage is truncated, not rounded.
        assertEquals("P 3 · A 1 · 75%", text(yearRows.getChildAt(0), R.id.detail));
        assertEquals("P 2 · A 1 · 66%", text(yearRows.getChildAt(2), R.id.detail));

        StaffTakeAttendanceActivity take = (StaffTakeAttendanceActivity) adminMenu(R.id.staff_attendance);
        RecyclerView rows = rowsShown(take, R.id.recycler_viewattendance, 3);
        pickDate(take.findViewById(R.id.tvDate), 2026, Calendar.DECEMBER, 14);
        // The third row becoming unchecked shows that the picked date's statuses have replaced the
        // ones loaded first.
        TestSupport.waitUntil(() -> !((CheckBox) rows.getChildAt(2).findViewById(R.id.present_check)).isChecked());
        assertEquals("Date: 14-12-2026", text(take.getWindow().getDecorView(), R.id.tvDate));

        ((CheckBox) rows.getChildAt(2).findViewById(R.id.present_check)).performClick();
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.present_check)).performClick();
        take.findViewById(R.id.button_send).performClick();
        TestSupport.waitUntil(() -> "updated".equals(ShadowToast.getTextOfLatestToast()));
        // The third staff was toggled to present, and the first staff still has a single record
        // for that date, so the send replaced that day's record instead of adding another.
        assertEquals(1, server.store().one("staffAttendance", "staff_Id", 3, "date_Of_Attd", "2026-12-14").get("is_Present").getAsInt());
        assertEquals(1, server.store().where("staffAttendance", "staff_Id", 1, "date_Of_Attd", "2026-12-14").size());

        year = (YearStaffwiseReportActivity) adminMenu(R.id.year_staff_report);
        yearRows = rowsShown(year, R.id.year_wise, 3);
        // The first staff moves from 3/1 to 2/2 (50%) and the third from 2/1 to 3/0 (100%): the
        // date's old statuses were swapped out of the year's totals, not added to them.
        assertEquals("P 2 · A 2 · 50%", text(yearRows.getChildAt(0), R.id.detail));
        assertEquals("P 3 · A 0 · 100%", text(yearRows.getChildAt(2), R.id.detail));
    }

    /** A7: a server error hides the loader, a send without rows does nothing, and a rejected send is told, not taken as sent. */
    @Test
    public void staffAttendanceServerErrorIsNotTakenAsSent() {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        admin.findViewById(R.id.card_nav_attendance).performClick();
        TestSupport.shown(admin);
        try {
            // Set before the entry is clicked so that the screen's first load already gets an
            // error status.
            System.setProperty("school.server", server.url() + "missing/");
            admin.findViewById(R.id.staff_attendance).performClick();
            StaffTakeAttendanceActivity empty = (StaffTakeAttendanceActivity) TestSupport.follow(admin);
            Dialog loader = ShadowDialog.getLatestDialog();
            // The latest dialog when the screen starts is its loader, and it must close even
            // though the load failed.
            TestSupport.waitUntil(() -> !loader.isShowing());
            empty.findViewById(R.id.button_send).performClick();
            // No toast at all: with no rows loaded, the send button does nothing.
            assertEquals(null, ShadowToast.getTextOfLatestToast());

            System.setProperty("school.server", server.url());
            // The URL is restored so the rows load, then broken again only for the send.
            StaffTakeAttendanceActivity take = (StaffTakeAttendanceActivity) adminMenu(R.id.staff_attendance);
            rowsShown(take, R.id.recycler_viewattendance, 3);
            System.setProperty("school.server", server.url() + "missing/");
            take.findViewById(R.id.button_send).performClick();
            TestSupport.waitUntil(() -> take.getString(R.string.server_not_reached).equals(ShadowToast.getTextOfLatestToast()));
            // Only one toast was shown, so the rejected send was not also reported as updated.
            assertEquals(1, ShadowToast.shownToastCount());
        } finally {
            System.setProperty("school.server", server.url());
        }
    }

    /** A8: a day's staff with the present and absent counts; a day without records counts none. */
    @Test
    public void dayReportCountsPresentAndAbsent() {
        DayStaffwiseReportActivity day = (DayStaffwiseReportActivity) adminMenu(R.id.day_staff_report);
        View screen = day.getWindow().getDecorView();
        pickDate(day.findViewById(R.id.tvDate), 2026, Calendar.DECEMBER, 15);
        RecyclerView rows = rowsShown(day, R.id.day_wise, 3);
        // Two of the three staff are present on that date; the second row holds the absent one.
        TestSupport.waitUntil(() -> "Present: 2".equals(text(screen, R.id.present)));
        assertEquals("Absent: 1", text(screen, R.id.absent));
        assertEquals("Absent", text(rows.getChildAt(1), R.id.detail));

        // A date without records must show the no-data text and zero both counts instead of
        // keeping the previous date's.
        pickDate(day.findViewById(R.id.tvDate), 2026, Calendar.DECEMBER, 13);
        TestSupport.waitUntil(() -> day.findViewById(R.id.nodatatext1).getVisibility() == View.VISIBLE);
        assertEquals("Present: 0", text(screen, R.id.present));
        assertEquals("Absent: 0", text(screen, R.id.absent));
    }

    /** A8 and A10: an error status from the server takes the loader down on the day and month reports. */
    @Test
    public void reportsDropTheLoaderOnAnErrorStatus() {
        TestSupport.signIn("admin", "admin123");
        System.setProperty("school.server", server.url() + "missing/");
        try {
            for (Class<? extends Activity> report : Arrays.asList(DayStaffwiseReportActivity.class, MonthwiseReportActivity.class)) {
                // Each report, built directly, starts its load during setup; the wait reads the
                // latest dialog, which is that report's loader.
                Robolectric.buildActivity(report).setup();
                TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            System.setProperty("school.server", server.url());
        }
    }

    /** A12: the absentees of a date, with class, section and branch; the call button dials. */
    @Test
    public void absentListOfDateDialsTheFamily() {
        AbsentListActivity absent = (AbsentListActivity) adminMenu(R.id.absent_list);
        pickDate(absent.findViewById(R.id.tvDate), 2026, Calendar.DECEMBER, 15);
        RecyclerView rows = rowsShown(absent, R.id.recycler_view, 2);
        assertEquals("Arjun Nair", text(rows.getChildAt(0), R.id.student_name));
        assertEquals("Class 1 A Main Campus", text(rows.getChildAt(0), R.id.class_name));
        assertEquals("Rohan Das", text(rows.getChildAt(1), R.id.student_name));

        rows.getChildAt(0).findViewById(R.id.phone_view_father).performClick();
        // Lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(absent).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals("tel:9811111111", dial.getDataString());
    }

    /** T3, P12 and A10: a section's attendance sent by its teacher shows in the child's month and the class's month. */
    @Test
    public void sectionAttendanceShowsToParentAndInClassMonth() {
        // Baseline for the current month before the teacher sends; no colour check, since today
        // may not have a record yet.
        int[] before = childMonth(null);

        TeacherActivity teacher = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        teacher.findViewById(R.id.card_nav_attendance).performClick();
        TakeAttendanceActivity sections = (TakeAttendanceActivity) TestSupport.follow(teacher);
        RecyclerView sectionRows = rowsShown(sections, R.id.recycler_view, 2);
        assertEquals("Class 2 B", ((TextView) sectionRows.getChildAt(1).findViewById(R.id.class_section)).getText().toString());
        // The section list is opened with a synthetic touch on the first section instead of
        // performClick.
        touchRow(sectionRows, 0);
        AttendanceSendStaffActivity send = (AttendanceSendStaffActivity) TestSupport.follow(sections);
        RecyclerView students = rowsShown(send, R.id.recycler_viewattendance, 2);
        assertEquals("Arjun Nair", text(students.getChildAt(0), R.id.name));
        ((CheckBox) students.getChildAt(0).findViewById(R.id.present_check)).performClick();
        send.findViewById(R.id.button_send).performClick();
        // The send screen finishing marks the send as accepted.
        TestSupport.waitUntil(send::isFinishing);

        // Unchecking the first student marks him absent today, so today's cell must show the
        // absent colour, the present count must stay the same and the absent count must rise by
        // one.
        int[] after = childMonth(R.color.absent);
        assertEquals(before[0], after[0]);
        assertEquals(before[1] + 1, after[1]);

        Activity classes = adminMenu(R.id.class_month_report);
        // Four classes are listed, and the first is the one whose name is checked below.
        touchRow(rowsShown(classes, R.id.recycler_view, 4), 0);
        MonthwiseReportActivity month = (MonthwiseReportActivity) TestSupport.follow(classes);
        RecyclerView rows = rowsShown(month, R.id.month_wise, 2);
        int total = after[0] + after[1];
        // The expected text uses integer division like the screen, so 10 present and 2 absent give
        // 1000/12 = 83%.
        assertEquals("P " + after[0] + " · A " + after[1] + " · " + (after[0] * 100 / total) + "%", text(rows.getChildAt(0), R.id.detail));
        assertEquals("Class 1 A", text(month.getWindow().getDecorView(), R.id.tvClassName));
    }

    /**
     * The parent's attendance card for the first child: checks today's cell has the given colour
     * (if any) and the total is present + absent, then that the previous month loads with its
     * Sundays as holidays. Returns this month's {present, absent}.
     */
    private static int[] childMonth(Integer todayColour) {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        parent.findViewById(R.id.card_nav_attendance).performClick();
        MonthFragment month = (MonthFragment) TestSupport.shown(parent);
        View view = month.getView();
        Calendar now = Calendar.getInstance();
        GridView grid = view.findViewById(R.id.gv_calendar);
        // The holiday count leaving zero is taken as the sign that the month's data has loaded.
        TestSupport.waitUntil(() -> !text(view, R.id.text_holiday).equals("Holiday: 0"));
        if (todayColour != null) {
            Calendar first = (Calendar) now.clone();
            first.set(Calendar.DAY_OF_MONTH, 1);
            // Grid position of today: the first day's offset from Sunday plus the day minus one; a
            // month starting on a Wednesday (4) with today the 10th gives 4 - 1 + 10 - 1 = 12.
            int position = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + now.get(Calendar.DAY_OF_MONTH) - 1;
            View cell = grid.getAdapter().getView(position, null, grid);
            // Builds the cell through the adapter and compares its ColorDrawable colour with the
            // resolved colour resource.
            assertEquals(ContextCompat.getColor(parent, todayColour), ((ColorDrawable) cell.getBackground()).getColor());
        }
        int present = count(view, R.id.text_present);
        int absent = count(view, R.id.text_absent);
        assertEquals(present + absent, count(view, R.id.text_total));

        Calendar previous = (Calendar) now.clone();
        previous.add(Calendar.MONTH, -1);
        view.findViewById(R.id.ib_prev).performClick();
        // The previous month's holidays must equal its Sundays counted here, which also shows that
        // the month has loaded.
        TestSupport.waitUntil(() -> text(view, R.id.text_holiday).equals("Holiday: " + sundays(previous)));
        // The month header is the full English month name followed by the year.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(previous.getTime()), text(view, R.id.tv_month));
        return new int[]{present, absent};
    }

    private static int count(View view, int id) {
        String value = text(view, id);
        // Reads the number two characters after the colon, so "Present: 12" gives 12; text that is
        // not a number there throws NumberFormatException.
        return Integer.parseInt(value.substring(value.indexOf(':') + 2));
    }

    private static int sundays(Calendar month) {
        // Works on a copy, so the caller's calendar is left unchanged; a 30-day month starting on
        // a Sunday counts 5 (the 1st, 8th, 15th, 22nd and 29th).
        Calendar day = (Calendar) month.clone();
        int sundays = 0;
        for (int i = 1; i <= day.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            sundays += day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : 0;
        }
        return sundays;
    }
}
