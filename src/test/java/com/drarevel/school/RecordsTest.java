/*
 * Robolectric tests that sign in as the admin, the teacher or the parent against the stub school
 * server and walk each records screen from its home card or menu into lists and detail screens,
 * checking the rows shown. Helpers chain screens through TestSupport: transportMenu and class1A
 * sign in and open a screen, rows waits for a list to lay out, and touch or click acts and returns
 * the activity that follows. Several tests point the "school.server" system property at another
 * prefix to get errors or canned answers and restore it in a finally block, because later tests
 * read the same property. Others turn the network off to check the copies kept from earlier
 * visits.
 */
package com.drarevel.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.activities.AreaDetailActivity;
import com.drarevel.school.activities.AreaWiseActivity;
import com.drarevel.school.activities.ClassDetailActivity;
import com.drarevel.school.activities.ClassSectionListActivity;
import com.drarevel.school.activities.ClassWiseActivity;
import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.activities.RouteWiseActivity;
import com.drarevel.school.activities.StaffDetailsActivity;
import com.drarevel.school.activities.StudeentDetailsActivity;
import com.drarevel.school.activities.StudentNamesActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.activities.TransportStudentlistActivity;
import com.drarevel.school.activityAdmin.RegistrationClasswiseListActivity;
import com.drarevel.school.activityAdmin.RegistrationStudentsListActivity;
import com.drarevel.school.fragments.ClassStudentsFragment;
import com.drarevel.school.fragments.TransportFragmentAdmin;
import com.drarevel.school.fragmentsAdmin.RegistrationFragment;
import com.drarevel.school.fragmentsStaff.StaffProfileFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import stubserver.SchoolServer;

/** Admin records (transport, registration, students, staff), the staff's profile and classes, the parent's profile and transport cards. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Starts the stub server once for the whole class; every test signs in against it.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Runs what the last click posted (ButterKnife lets clicks through again only then). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the texts under the whole window, so assertions see toolbar and list text alike.
     */
    private static List<String> texts(Activity screen) {
        return TestSupport.texts(screen.getWindow().getDecorView());
    }

    /** The list once its rows are laid out. */
    private static RecyclerView rows(View list) {
        // Waits on the child count and not the adapter, since rows only exist once the list has
        // been laid out.
        TestSupport.waitUntil(() -> ((RecyclerView) list).getChildCount() > 0);
        return (RecyclerView) list;
    }

    /** Touches a row as a finger would (the screens listen to touches), and follows what it starts. */
    private static Activity touch(Activity screen, RecyclerView list, int index) {
        // Gets a laid-out child, so the index counts rows on screen, not adapter positions.
        View row = list.getChildAt(index);
        // Aims at the row's centre, for example left 0 and width 400 give x 200, so the touch
        // lands inside the row whatever its padding.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point reads as a tap to touch-based item listeners,
        // where performClick on the row would not reach them.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return TestSupport.follow(screen);
    }

    private static Activity click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return TestSupport.follow(screen);
    }

    /** Admin: the transport card, then one of the transport menu's entries. */
    private static Activity transportMenu(int entry) {
        // Each call signs in again, so tests don't depend on one another's screens.
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        admin.findViewById(R.id.card_nav_transport).performClick();
        // Checking the fragment first makes a failure point at the transport card rather than at
        // the entry click.
        assertTrue(TestSupport.shown(admin) instanceof TransportFragmentAdmin);
        return click(admin, entry);
    }

    @Test
    public void routesThenStudentsOfARoute() {
        Activity routes = transportMenu(R.id.routewisedetail);
        RecyclerView list = rows(routes.findViewById(R.id.route_wise));
        // Route rows carry the vehicle and its student count in one text, so the whole line is
        // matched.
        assertTrue(texts(routes).contains("KA01 AB 1234 · Students: 3"));
        assertTrue(texts(routes).contains("KA01 CD 5678 · Students: 1"));

        // Row 0 is the route with 3 students. Rohan Das rides the other route, so his absence
        // shows the list is filtered by route.
        Activity students = touch(routes, list, 0);
        assertTrue(students instanceof TransportStudentlistActivity);
        rows(students.findViewById(R.id.studentview));
        List<String> shown = texts(students);
        assertTrue(shown.contains("Kabir Shah"));
        assertTrue(shown.contains("Class 2 A · Palm Avenue"));
        assertFalse(shown.contains("Rohan Das"));
    }

    @Test
    public void areasThenStudentsOfAnArea() {
        Activity areas = transportMenu(R.id.areawisedetail);
        RecyclerView list = rows(areas.findViewById(R.id.area_wise));
        // Counts adapter items, not laid-out children, so rows off screen are counted too.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(areas).contains("Palm Avenue (Route 1)"));

        // Row 1 is the area with two students, whose subtitle gives class and route instead of
        // area.
        Activity students = touch(areas, list, 1);
        assertEquals(2, rows(students.findViewById(R.id.studentview)).getAdapter().getItemCount());
        assertTrue(texts(students).contains("Arjun Nair"));
        assertTrue(texts(students).contains("Class 2 A · Route 1"));
    }

    @Test
    public void classWiseCountsThenOneClass() {
        Activity classes = transportMenu(R.id.classwisedetail);
        RecyclerView list = rows(classes.findViewById(R.id.class_wise));
        List<String> shown = texts(classes);
        // Depends on each class's count text coming straight after its name in window text order.
        // "Class 1 B" with 0 shows that empty classes are still listed.
        assertEquals("Students: 2", shown.get(shown.indexOf("Class 1 A") + 1));
        assertEquals("Students: 0", shown.get(shown.indexOf("Class 1 B") + 1));

        // Row 3 is the class holding Rohan Das, whose subtitle reads route then area.
        Activity students = touch(classes, list, 3);
        rows(students.findViewById(R.id.studentview));
        assertTrue(texts(students).contains("Rohan Das"));
        assertTrue(texts(students).contains("Route 2 · River View"));
    }

    /** A2-A4: an error status from the server takes the loader down on each transport screen. */
    @Test
    public void transportScreensDropTheLoaderOnAnErrorStatus() {
        TestSupport.signIn("admin", "admin123");
        String server = System.getProperty("school.server");
        // Moves the base under a "missing/" prefix so the screens built below get the error
        // status, and the finally block puts the base back.
        System.setProperty("school.server", server + "missing/");
        try {
            for (Class<? extends Activity> screen : Arrays.asList(RouteWiseActivity.class, AreaWiseActivity.class,
                    AreaDetailActivity.class, ClassWiseActivity.class, ClassDetailActivity.class)) {
                // Builds each screen directly, with no navigation, so one signed-in session covers
                // all five screens.
                Robolectric.buildActivity(screen).setup();
                // Takes the latest dialog as the loader of the screen just built and waits until
                // it is dismissed.
                TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            System.setProperty("school.server", server);
        }
    }

    @Test
    public void enquiryCountsThenClassesThenNames() {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        admin.findViewById(R.id.card_nav_Registration).performClick();
        assertTrue(TestSupport.shown(admin) instanceof RegistrationFragment);
        // The counts arrive asynchronously, so the test waits on the first, then reads the second
        // directly.
        TestSupport.waitUntil(() -> "3".contentEquals(((TextView) admin.findViewById(R.id.count1)).getText()));
        assertEquals("1", ((TextView) admin.findViewById(R.id.count2)).getText().toString());

        Activity classes = click(admin, R.id.linear_head);
        assertTrue(classes instanceof RegistrationClasswiseListActivity);
        RecyclerView list = rows(classes.findViewById(R.id.recycler_view));
        // findViewById returns the first match in the hierarchy, so this presses the first row's
        // enquiry button.
        Activity enquiries = click(classes, R.id.enquiry);
        assertTrue(enquiries instanceof RegistrationStudentsListActivity);
        rows(enquiries.findViewById(R.id.recycler_view));
        assertTrue(texts(enquiries).contains("Neha Gupta"));
        assertTrue(texts(enquiries).contains("Vikram Singh"));
        // Asha Menon is absent from the first class's enquiry names, so the list is filtered by
        // class.
        assertFalse(texts(enquiries).contains("Asha Menon"));

        // Class 2 has enquiries but no admissions: its enquiry names still show, its admissions none.
        list.getChildAt(1).findViewById(R.id.enquiry).performClick();
        // Follows from the class list, since that screen started the enquiry names.
        Activity class2 = TestSupport.follow(classes);
        rows(class2.findViewById(R.id.recycler_view));
        assertTrue(texts(class2).contains("Tara Bose"));
        list.getChildAt(1).findViewById(R.id.admission).performClick();
        Activity admitted = TestSupport.follow(classes);
        // With no admissions the list stays empty, so the test waits for the not-found view
        // instead of rows.
        TestSupport.waitUntil(() -> admitted.findViewById(R.id.tvNotFound).getVisibility() == View.VISIBLE);
    }

    /** An answer without a count row (an organisation with no enquiries yet) leaves the counts at 0. */
    @Test
    public void enquiryCountsWithoutARowStayAtZero() throws Exception {
        // Uses the server handle to store a canned answer. Signing in happens before the base
        // moves, so the sign-in still gets the normal answers.
        SchoolServer server = TestSupport.startServer();
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        // Puts an answer with an empty data array under the "none/" prefix, so only the enquiry
        // counts request sees it.
        server.store().saveFile("none/api/getstatusenquiry", "{\"ResponseCode\":\"0\",\"ResponseStatus\":\"True\",\"data\":[]}".getBytes(StandardCharsets.UTF_8));
        try {
            System.setProperty("school.server", server.url() + "none/");
            admin.findViewById(R.id.card_nav_Registration).performClick();
            // Waits for the loader to close so the count is read after the empty answer has been
            // handled.
            TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("0", ((TextView) admin.findViewById(R.id.count1)).getText().toString());
        } finally {
            // Restores the server's own URL rather than the earlier property value.
            System.setProperty("school.server", server.url());
        }
    }

    /** Admin: the student card's class-section list, then "Class 1 A". */
    private static StudentNamesActivity class1A() {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        Activity sections = click(admin, R.id.card_nav_student);
        assertTrue(sections instanceof ClassSectionListActivity);
        // Row 0 of the section list is Class 1 A, and its tap opens the names screen the cast
        // expects.
        return (StudentNamesActivity) touch(sections, rows(sections.findViewById(R.id.recycler_view)), 0);
    }

    @Test
    public void studentsOfASectionThenOneStudent() {
        StudentNamesActivity names = class1A();
        RecyclerView list = rows(names.findViewById(R.id.studentview));
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is Kabir Shah, so the details must show his admission number, birth date and
        // mother.
        Activity student = touch(names, list, 1);
        assertTrue(student instanceof StudeentDetailsActivity);
        TestSupport.waitUntil(() -> texts(student).contains("Kabir Shah"));
        assertTrue(texts(student).contains("A1003"));
        assertTrue(texts(student).contains("30-08-2017"));
        assertTrue(texts(student).contains("Pooja Shah"));
    }

    @Test
    public void searchNarrowsTheNamesAndATapOpensTheOneFound() {
        StudentNamesActivity names = class1A();
        RecyclerView list = rows(names.findViewById(R.id.studentview));
        Toolbar toolbar = names.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Lower-case "Kabir" still matches "KAB", so the filter ignores case.
        search.setQuery("KAB", false);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Waits on the adapter first, then on layout, because the laid-out children trail the
        // adapter change.
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertFalse(texts(names).contains("Arjun Nair"));

        Activity student = touch(names, list, 0);
        // Kabir Shah is row 1 of the full list but row 0 here. The tap still yields his id 3, so
        // the click reads the filtered list.
        assertEquals(3, student.getIntent().getIntExtra("studentid", 0));

        search.setQuery("", false);
        // An empty query restores both names.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void searchWhereNoNamesAreShownFindsNone() {
        TestSupport.signIn("admin", "admin123");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline, so the names screen
        // fetches nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Built directly with class and section extras, because no list can be tapped without a
        // network.
        StudentNamesActivity names = Robolectric.buildActivity(StudentNamesActivity.class, new Intent().putExtra("classid", 1).putExtra("sectionid", 1)).setup().get();
        // Runs the posted work so the screen has settled before searching.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = names.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("KAB", false);
        // Filtering an empty list still shows the no-data view.
        assertEquals(View.VISIBLE, names.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void staffListThenOneStaffMember() {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        Activity staff = click(admin, R.id.card_nav_staff);
        RecyclerView list = rows(staff.findViewById(R.id.recycler_view));
        assertEquals(3, list.getAdapter().getItemCount());
        // The staff rows answer performClick, unlike the touch-driven lists above; row 1 is staff
        // ST002.
        list.getChildAt(1).performClick();
        Activity details = TestSupport.follow(staff);
        assertTrue(details instanceof StaffDetailsActivity);
        TestSupport.waitUntil(() -> texts(details).contains("ST002"));
        assertTrue(texts(details).contains("Meena Iyer"));
        assertTrue(texts(details).contains("Science"));
    }

    /** A6: a server error hides the loader, and the call button dials nothing until details are loaded. */
    @Test
    public void staffDetailsServerErrorHidesTheLoaderAndCallWaits() {
        TestSupport.signIn("admin", "admin123");
        String server = System.getProperty("school.server");
        try {
            System.setProperty("school.server", server + "missing/");
            // Builds the details screen for staff id 2 while the base points at the missing
            // prefix.
            Activity details = Robolectric.buildActivity(StaffDetailsActivity.class, new Intent().putExtra("staffid", 2)).setup().get();
            // Holds the loader reference now, since a later dialog would replace the latest one.
            Dialog loader = ShadowDialog.getLatestDialog();
            TestSupport.waitUntil(() -> !loader.isShowing());
            // Grants the call permission first, so an empty result means the call waited for
            // details and was not refused for lack of permission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            details.findViewById(R.id.phone_staffview).performClick();
            assertNull(shadowOf(details).getNextStartedActivity());
        } finally {
            System.setProperty("school.server", server);
        }
    }

    @Test
    public void staffSeesOwnProfile() {
        TeacherActivity teacher = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        // The profile is opened from the options menu, not a card.
        shadowOf(teacher).clickMenuItem(R.id.action_profile);
        assertTrue(TestSupport.shown(teacher) instanceof StaffProfileFragment);
        TestSupport.waitUntil(() -> texts(teacher).contains("ST001"));
        assertTrue(texts(teacher).contains("Ravi Kumar"));
        assertTrue(texts(teacher).contains("Mathematics"));
    }

    /** T1: leaving the profile before its answer comes takes the user back home, and the answer is let go. */
    @Test
    public void staffProfileLeftBeforeItsAnswer() {
        TeacherActivity teacher = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        shadowOf(teacher).clickMenuItem(R.id.action_profile);
        // Commits the fragment transaction now, so back leaves a profile that is really attached
        // with its request in flight.
        teacher.getSupportFragmentManager().executePendingTransactions();
        teacher.onBackPressed();
        long end = System.currentTimeMillis() + 1000;
        // Waits a fixed second of wall-clock time, giving a late answer the chance to bring the
        // profile back.
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(TestSupport.shown(teacher) instanceof StaffProfileFragment);
    }

    @Test
    public void staffClassesThenTheStudentsOfOne() {
        TeacherActivity teacher = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        shadowOf(teacher).clickMenuItem(R.id.action_my_classes);
        Fragment classes = TestSupport.shown(teacher);
        assertTrue(classes instanceof ClassStudentsFragment);
        RecyclerView list = rows(classes.getView().findViewById(R.id.recycler_view));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(teacher).contains("Class 2 B"));

        // Row 1 is Class 2 B, whose section id 4 travels to the names screen.
        Activity names = touch(teacher, list, 1);
        assertEquals(4, names.getIntent().getIntExtra("sectionid", 0));
        rows(names.findViewById(R.id.studentview));
        assertTrue(texts(names).contains("Rohan Das"));
    }

    /** A tap on a row while the classes are refreshed opens nothing; leaving before their request fails is safe. */
    @Test
    public void staffClassesRefreshedOrLeftEarly() throws Exception {
        TeacherActivity teacher = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        shadowOf(teacher).clickMenuItem(R.id.action_my_classes);
        RecyclerView list = rows(TestSupport.shown(teacher).getView().findViewById(R.id.recycler_view));
        // Marks every row changed without laying out again, so the touch lands on rows whose
        // positions are pending.
        list.getAdapter().notifyDataSetChanged();
        View row = list.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // Touches 10 px inside the row's corner rather than its centre. Nothing started afterwards
        // means the tap was ignored during the refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));
        assertNull(shadowOf(teacher).getNextStartedActivity());

        // Then opens the classes again and leaves before their answer, through the shared helper.
        TestSupport.leaveBeforeTheAnswer(teacher, R.id.action_my_classes, ClassStudentsFragment.class);
    }

    @Test
    public void parentSeesTheChosenChildAndCallsTheMother() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        // Position 1 picks the second of the parent's two children, whose profile is Diya Nair's.
        parent.getAppPreferenceHelper().setTopTitlePosition(1);
        Activity profile = click(parent, R.id.card_student_profile);
        TestSupport.waitUntil(() -> texts(profile).contains("Diya Nair"));
        assertTrue(texts(profile).contains("Class 2"));

        profile.findViewById(R.id.phone_view_mother).performClick();
        // Without the permission the first click starts something, but not a call.
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(profile).getNextStartedActivity().getAction()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Delivers the grant as the system would after the request, and the pending call then goes
        // out to the mother's number.
        profile.onRequestPermissionsResult(121, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822222222", call.getDataString());
    }

    @Test
    public void parentSeesRoutesThenARoutesStudents() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        Activity routes = click(parent, R.id.card_nav_transport);
        assertTrue(routes instanceof RouteWiseActivity);
        // Row 1 is the one-student route, the same route Rohan Das rides in the admin view.
        Activity students = touch(routes, rows(routes.findViewById(R.id.route_wise)), 1);
        assertEquals(1, rows(students.findViewById(R.id.studentview)).getAdapter().getItemCount());
        assertTrue(texts(students).contains("Rohan Das"));
    }

    @Test
    public void offlineShowsTheCopyKeptFromTheLastVisit() {
        Activity routes = transportMenu(R.id.routewisedetail);
        // Visits route 0's students online so a copy of them is kept.
        rows(touch(routes, rows(routes.findViewById(R.id.route_wise)), 0).findViewById(R.id.studentview));
        // Also visits class 1, section 12 online and waits for its adapter, which means the copy
        // has been made.
        Activity class1Section12 = Robolectric.buildActivity(ClassDetailActivity.class, new Intent().putExtra("message", 1).putExtra("message1", 12)).setup().get();
        TestSupport.waitUntil(() -> ((RecyclerView) class1Section12.findViewById(R.id.studentview)).getAdapter() != null);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The route list built offline shows the toast and the two routes kept from the first
        // visit.
        Activity offline = Robolectric.buildActivity(RouteWiseActivity.class).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(offline.findViewById(R.id.route_wise)).getAdapter().getItemCount());

        Activity visited = Robolectric.buildActivity(TransportStudentlistActivity.class, new Intent().putExtra("message", 1)).setup().get();
        rows(visited.findViewById(R.id.studentview));
        assertTrue(texts(visited).contains("Kabir Shah"));
        // Route 2 was never visited, so no copy exists and no adapter is set.
        Activity neverVisited = Robolectric.buildActivity(TransportStudentlistActivity.class, new Intent().putExtra("message", 2)).setup().get();
        assertEquals(null, ((RecyclerView) neverVisited.findViewById(R.id.studentview)).getAdapter());
        // Class 11, section 2 gives the same digits as 1 and 12 written together, yet returns
        // nothing, so the kept copies are told apart by more than those digits.
        Activity class11Section2 = Robolectric.buildActivity(ClassDetailActivity.class, new Intent().putExtra("message", 11).putExtra("message1", 2)).setup().get();
        assertEquals(null, ((RecyclerView) class11Section2.findViewById(R.id.studentview)).getAdapter());
    }
}
