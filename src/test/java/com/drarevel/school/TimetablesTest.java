/*
 * Robolectric tests for timetables shown by day, for a parent, for an admin viewing a
 * class-section or a staff member, and for a teacher. They also cover the live-class chain from
 * class-section to subject list to adding an entry. All tests share one server, so data one test
 * adds or saves stays for the tests after it. Timetable screens hold a ViewPager of day fragments,
 * each with a RecyclerView of period rows. The day helper forces a page into existence so rows and
 * slots can read its texts and row count. tapRow picks list rows with real touch events, and
 * TestSupport.follow builds each screen that a tap started.
 */
package com.drarevel.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarevel.school.activities.AddLiveClassActivity;
import com.drarevel.school.activities.LiveClassStaffActivity;
import com.drarevel.school.activities.LiveClassSubjectListActivity;
import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.activities.StaffDetailsActivity;
import com.drarevel.school.activities.TimeTableActivity;
import com.drarevel.school.activities.TimeTableAdminSectionwiseActivity;
import com.drarevel.school.fragments.DayFragment;
import com.drarevel.school.fragments.TimeTableParentFragment;
import com.drarevel.school.fragmentsStaff.TimeTableStaffFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.SchoolServer;

/** P2, A13, A6 (timetable), T4, A14, T7: timetables by day and the live-class chain. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TimetablesTest {
    /**
     * Static and shared by every test in the class. Live classes added and files saved here stay
     * for later tests.
     */
    private static SchoolServer server;

    /**
     * Started once for the class instead of once per test.
     */
    @BeforeClass
    public static void server() throws Exception {
        server = TestSupport.startServer();
    }

    /** P2: the child's entries land on their days and periods; the class's period count is used. */
    @Test
    public void parentSeesTheChildsTimetableByDay() {
        // The parent's home fragment holds the time_table card.
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        TestSupport.shown(parent).getView().findViewById(R.id.time_table).performClick();
        Fragment timetable = TestSupport.shown(parent);
        assertTrue(timetable instanceof TimeTableParentFragment);
        ViewPager pager = timetable.getView().findViewById(R.id.pager);
        // Page 0 shows data once Mathematics appears. A period with a subject gives three texts
        // (label, subject, teacher), and a free one gives two.
        TestSupport.waitUntil(() -> rows(pager, 0).contains("Mathematics"));
        assertEquals(List.of("Period 1", "Mathematics", "Ravi Kumar", "Period 2", "English", "Meena Iyer", "Period 3", "Free"), rows(pager, 0).subList(0, 8));
        // The class's period count from the server sets the number of rows, here 6.
        assertEquals(6, slots(pager, 0));
        assertFalse(rows(pager, 1).contains("Mathematics") || rows(pager, 1).contains("English"));
        assertEquals(List.of("Period 1", "English", "Meena Iyer"), rows(pager, 2).subList(0, 3));
        // Reading page 5 shows at least six day pages exist.
        assertTrue(rows(pager, 5).containsAll(List.of("Period 4", "Mathematics")));
    }

    /** A13: a class-section row opens its timetable; with no period count from the server, 8 slots. */
    @Test
    public void adminSeesASectionsTimetable() {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        // The admin home card opens the class-section list.
        TestSupport.shown(admin).getView().findViewById(R.id.card_nav_timeTable).performClick();
        Activity classes = TestSupport.follow(admin);
        tapRow(classes, "Class 2 A");
        TimeTableAdminSectionwiseActivity section = (TimeTableAdminSectionwiseActivity) TestSupport.follow(classes);
        ViewPager pager = pager(section);
        TestSupport.waitUntil(() -> rows(pager, 0).contains("Science"));
        // The server sends no period count for this section, so the day keeps 8 slots.
        assertEquals(8, slots(pager, 0));
        // Texts 0 to 3 are two free periods of two texts each, so Period 3 starts at index 4.
        assertEquals(List.of("Period 3", "Science", "Meena Iyer"), rows(pager, 0).subList(4, 7));
        // Period 1 is free on page 1 (two texts), so Period 2 starts at index 2.
        assertEquals(List.of("Period 2", "Mathematics", "Ravi Kumar"), rows(pager, 1).subList(2, 5));
    }

    /** P2, A13: an answer without a period count leaves 8 slots a day; the day pages go with the timetable. */
    @Test
    public void timetablesWithoutAPeriodCountKeepEightSlots() {
        // Saves an answer with an empty data list under the none/ prefix. While the app points at
        // that prefix, its period-count request gets this answer.
        server.store().saveFile("none/api/getperiodcount", "{\"ResponseCode\":\"0\",\"ResponseStatus\":\"True\",\"data\":[]}".getBytes(StandardCharsets.UTF_8));
        // Signs in before the prefix changes, so the login goes to the normal server.
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        try {
            System.setProperty("school.server", server.url() + "none/");
            TestSupport.shown(parent).getView().findViewById(R.id.time_table).performClick();
            ViewPager pager = TestSupport.shown(parent).getView().findViewById(R.id.pager);
            // With no row text to wait on, the closed progress dialog marks the answers as back.
            TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(8, slots(pager, 0));
            parent.getSupportFragmentManager().popBackStackImmediate();
            // Popping the timetable removes its day pages too; none is left in the activity's
            // fragment manager.
            assertFalse(parent.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DayFragment));

            // The admin signs in against the normal server, then the prefix is set again for the
            // section screen.
            System.setProperty("school.server", server.url());
            TestSupport.signIn("admin", "admin123");
            System.setProperty("school.server", server.url() + "none/");
            // Builds the section screen directly, with class 2, section 3 and branch 1 as extras.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeTableAdminSectionwiseActivity.class).putExtra("classid", 2).putExtra("sectionid", 3).putExtra("branchId", 1);
            TimeTableAdminSectionwiseActivity section = Robolectric.buildActivity(TimeTableAdminSectionwiseActivity.class, intent).setup().get();
            TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(8, slots(pager(section), 0));
            // Only the pager's host fragment in R.id.frame sits in the activity's own fragment
            // manager.
            assertEquals(1, section.getSupportFragmentManager().getFragments().size());
        } finally {
            // Restores the normal server for the later tests in this class.
            System.setProperty("school.server", server.url());
        }
    }

    /** A6: the timetable of one staff member, from that member's details screen. */
    @Test
    public void adminSeesAStaffMembersTimetable() {
        TestSupport.signIn("admin", "admin123");
        // Opens the details screen of staff id 2 directly with its extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaffDetailsActivity.class).putExtra("staffid", 2).putExtra("staffname", "Meena Iyer");
        StaffDetailsActivity details = Robolectric.buildActivity(StaffDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.staff_timetable).performClick();
        TimeTableActivity activity = (TimeTableActivity) TestSupport.follow(details);
        ViewPager pager = pager(activity);
        TestSupport.waitUntil(() -> rows(pager, 0).contains("Science"));
        // The staff timetable shows the class-section in each row instead of a teacher.
        assertEquals(List.of("Period 1", "English", "Class 1 B", "Period 2", "English", "Class 1 A", "Period 3", "Science", "Class 2 A"),
                rows(pager, 0).subList(0, 9));
    }

    /** T4: the signed-in teacher's own week from the menu. */
    @Test
    public void teacherSeesOwnTimetable() {
        TeacherActivity teacher = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        shadowOf(teacher).clickMenuItem(R.id.action_timetable);
        Fragment timetable = TestSupport.shown(teacher);
        assertTrue(timetable instanceof TimeTableStaffFragment);
        ViewPager pager = timetable.getView().findViewById(R.id.pager);
        // Waits on page 1 so the answer is bound, then checks page 0 as well.
        TestSupport.waitUntil(() -> rows(pager, 1).contains("Class 2 B"));
        assertEquals(List.of("Period 1", "Mathematics", "Class 2 B", "Period 2", "Mathematics", "Class 2 A"), rows(pager, 1).subList(0, 6));
        assertEquals(List.of("Period 1", "Mathematics", "Class 1 A", "Period 2", "Free"), rows(pager, 0).subList(0, 5));
    }

    /** A14: class, branch, section, subject, its live classes; one added shows in the list. */
    @Test
    public void adminAddsALiveClass() {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        TestSupport.shown(admin).getView().findViewById(R.id.liveClassAdmin).performClick();
        Activity screen = TestSupport.follow(admin);
        // Each tapped row opens the next chooser: class-section, branch, section, subject. The
        // loop follows each one down to the live-class list.
        for (String row : new String[]{"Class 1 A", "Main Campus", "A", "Mathematics"}) {
            tapRow(screen, row);
            screen = TestSupport.follow(screen);
        }
        LiveClassStaffActivity list = (LiveClassStaffActivity) screen;
        TestSupport.waitUntil(() -> rowTexts(list).contains("Fractions revision"));
        // The list's title names the chosen subject.
        assertTrue(TestSupport.texts(list.getWindow().getDecorView()).contains("LiveClasses - Mathematics"));

        list.findViewById(R.id.button_send).performClick();
        AddLiveClassActivity add = (AddLiveClassActivity) TestSupport.follow(list);
        ((TextView) add.findViewById(R.id.remarks)).setText("Decimals");
        ((TextView) add.findViewById(R.id.link)).setText("https://meet.school.example/decimals");
        add.findViewById(R.id.btn_send).performClick();
        TestSupport.waitUntil(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Builds the list again from the same intent so it reloads from the server.
        LiveClassStaffActivity again = Robolectric.buildActivity(LiveClassStaffActivity.class, list.getIntent()).setup().get();
        TestSupport.waitUntil(() -> rowTexts(again).contains("Decimals"));
        assertTrue(rowTexts(again).contains("https://meet.school.example/decimals"));
    }

    /** T7: the teacher's live classes start from the teacher's own class-sections and stay in the one chosen. */
    @Test
    public void teacherOpensLiveClassesOfOwnClasses() {
        TeacherActivity teacher = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        shadowOf(teacher).clickMenuItem(R.id.action_live_class);
        Activity classes = TestSupport.follow(teacher);
        TestSupport.waitUntil(() -> rowTexts(classes).size() > 0);
        // Each class-section row shows its name and then a number.
        assertEquals(List.of("Class 1 A", "2", "Class 2 B", "1"), rowTexts(classes));
        tapRow(classes, "Class 2 B");
        LiveClassSubjectListActivity subjects = (LiveClassSubjectListActivity) TestSupport.follow(classes);
        TestSupport.waitUntil(() -> rowTexts(subjects).contains("Science"));
        tapRow(subjects, "Science");
        LiveClassStaffActivity list = (LiveClassStaffActivity) TestSupport.follow(subjects);
        list.findViewById(R.id.button_send).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        // The add form gets class 2 and section 4 of Class 2 B, the class-section chosen first.
        assertEquals(2, add.getIntExtra("classId", 0));
        assertEquals(4, add.getIntExtra("section_id", 0));
    }

    /** The add-live-class form tells each missing field in order (the end date too) and sends nothing. */
    @Test
    public void addLiveClassFormChecks() {
        TestSupport.signIn("admin", "admin123");
        // Counts first, because an earlier test may already have added a live class to the shared
        // server.
        int stored = server.store().table("liveClasses").size();
        // Built directly, with only a subject id.
        AddLiveClassActivity add = Robolectric.buildActivity(AddLiveClassActivity.class, new Intent().putExtra("subject_id", 1)).setup().get();
        TextView remarks = add.findViewById(R.id.remarks);
        TextView link = add.findViewById(R.id.link);
        TextView from = add.findViewById(R.id.lc_from_date);
        TextView end = add.findViewById(R.id.lc_end_date);
        // Columns are remarks, link, start date, end date and expected toast. Both the "To_Date"
        // text and an empty end date count as no end date chosen.
        String[][] steps = {{"", "", "2026-12-20", "2026-12-21", "Please Enter Remarks"},
                {"Revision", "", "2026-12-20", "2026-12-21", "Please Paste Link"},
                {"Revision", "https://x.example", "", "2026-12-21", "Please select start date"},
                {"Revision", "https://x.example", "2026-12-20", "To_Date", "Please select end date"},
                {"Revision", "https://x.example", "2026-12-20", "", "Please select end date"}};
        for (String[] step : steps) {
            remarks.setText(step[0]);
            link.setText(step[1]);
            from.setText(step[2]);
            end.setText(step[3]);
            add.findViewById(R.id.btn_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // Gives any request the clicks might have sent time to reach the server before the count
        // is taken.
        TestSupport.pause(200);
        assertEquals(stored, server.store().table("liveClasses").size());
    }

    private static ViewPager pager(FragmentActivity host) {
        // The pager lives in the view of the fragment in the host's R.id.frame.
        return host.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.pager);
    }

    /** The day page at position, shown. */
    private static RecyclerView day(ViewPager pager, int position) {
        // Switches pages without animation, then runs the posted layout work.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter adapter = pager.getAdapter();
        // Asks the adapter for that position's page inside startUpdate/finishUpdate, as the
        // PagerAdapter contract requires. A page added here is committed before its view is read.
        adapter.startUpdate(pager);
        Fragment page = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        return page.getView().findViewById(R.id.recycler);
    }

    private static List<String> rows(ViewPager pager, int position) {
        // Until the timetable answer arrives the pager has no adapter. An empty list keeps
        // waitUntil polling.
        if (pager.getAdapter() == null) {
            return List.of();
        }
        return TestSupport.texts(day(pager, position));
    }

    private static int slots(ViewPager pager, int position) {
        // Uses the adapter's item count, so rows not laid out on screen still count as slots.
        return day(pager, position).getAdapter().getItemCount();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    private static List<String> rowTexts(Activity screen) {
        // Runs posted work first so data that has arrived is bound to the list.
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.texts(list(screen));
    }

    /** Touches the list row showing text, once the list has loaded, as a finger would. */
    private static void tapRow(Activity screen, String text) {
        TestSupport.waitUntil(() -> rowTexts(screen).contains(text));
        RecyclerView list = list(screen);
        View row = null;
        // Scans the list's children until one holds the text. The wait above makes sure such a
        // child exists.
        for (int i = 0; row == null; i++) {
            row = TestSupport.texts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : null;
        }
        // Finds the row's center in the list's coordinates. A down and an up event there, 50 ms
        // apart, make the list register a tap.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Returns only once the tap has started the next screen, so follow can build it.
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }
}
