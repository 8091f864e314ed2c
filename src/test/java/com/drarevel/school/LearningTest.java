/*
 * Signs in against a stub school server and walks the parent's learning screens and the staff
 * assignment screens. The tests check what each list shows, which activity a tap opens, and what
 * reaches the server or the download manager. The server starts once for the class and its store
 * is shared by all tests, so a test that inserts a record removes it again, and one that changes
 * the server property sets it back. Navigation goes through row, open and started: row waits for a
 * text and returns the laid-out list row holding it, open taps that row, and started waits for the
 * recorded activity start and builds the new activity through TestSupport.follow.
 */
package com.drarevel.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.activities.ActivityAnnouncement;
import com.drarevel.school.activities.ChapterListActivity;
import com.drarevel.school.activities.ImageListActivty;
import com.drarevel.school.activities.ImageViewElearningActivity;
import com.drarevel.school.activities.LiveClassActivity;
import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.activities.PdfListActivity;
import com.drarevel.school.activities.PdfWebviewActivity;
import com.drarevel.school.activities.SubChapterActivity;
import com.drarevel.school.activities.TextBookElearningActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.activities.VideoListActivity;
import com.drarevel.school.activities.WebViewVideoActivity;
import com.drarevel.school.activityStaff.AssignmentDetailStaff;
import com.drarevel.school.activityStaff.AssignmentSendStaff;
import com.drarevel.school.fragments.ElearningFragment;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.SchoolServer;

/** P6, P7, P8, P14 (parent e-learning, text books, live classes, homework) and A19 / T6 (assignments). */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    /**
     * Shared by every test; its URL is the prefix expected in opened links, and its store is read
     * to check what uploads saved.
     */
    private static SchoolServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = TestSupport.startServer();
    }

    /** The row of the screen's list that shows text. */
    private static View row(Activity screen, String text) {
        // Waits on the whole window but then looks only at rows the list has laid out. A row
        // scrolled out of view therefore fails with "no row" even though the wait passed; the
        // first row containing the text wins.
        TestSupport.waitUntil(() -> TestSupport.texts(screen.getWindow().getDecorView()).contains(text));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps a row (touching it where the list listens to touches) and starts what it opened. */
    private static Activity open(Activity screen, String text) {
        View row = row(screen, text);
        // A row with its own click listener is clicked. Otherwise the list receives a down and an
        // up 50 ms apart at the row's centre, in the list's coordinates, which is what a
        // touch-based item listener reacts to.
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            long now = SystemClock.uptimeMillis();
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        return started(screen);
    }

    /** Runs the main looper's tasks one by one (its clock moving to delayed ones) until done, for at most 15 s. */
    private static void step(BooleanSupplier done) {
        // The deadline is in real time, and a condition already true on entry runs no task at all.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private static Activity started(Activity screen) {
        // Only a recorded start ends the wait; TestSupport.follow then turns it into the running
        // activity.
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return TestSupport.follow(screen);
    }

    /** The parent's home after a tap on a card (or menu item) that opens the subject list. */
    private static ParentActivity subjects(ParentActivity parent, int cardOrMenu) {
        // Pops the top back-stack entry first, so a screen shown earlier on the home is left
        // before the next card is tapped.
        parent.getSupportFragmentManager().popBackStackImmediate();
        // An id found in the layout is a card and is clicked; an id absent from the layout is
        // taken to be a menu item.
        if (parent.findViewById(cardOrMenu) != null) {
            parent.findViewById(cardOrMenu).performClick();
        } else {
            shadowOf(parent).clickMenuItem(cardOrMenu);
        }
        assertTrue(TestSupport.shown(parent) instanceof ElearningFragment);
        // Returns only after the subject list shows its Mathematics row, so callers can open it at
        // once.
        row(parent, "Mathematics");
        return parent;
    }

    @Test
    public void eLearningGoesFromSubjectToDocumentsAndVideos() {
        ParentActivity parent = subjects((ParentActivity) TestSupport.signIn("parent", "parent123"), R.id.e_learning);
        // The parent's subject list holds Mathematics but not Science.
        assertFalse(TestSupport.texts(parent.getWindow().getDecorView()).contains("Science"));
        Activity chapters = open(parent, "Mathematics");
        assertTrue(chapters instanceof ChapterListActivity);
        // Waiting for Shapes ensures the chapter list has loaded before Fractions is opened.
        row(chapters, "Shapes");
        Activity subChapters = open(chapters, "Fractions");
        assertTrue(subChapters instanceof SubChapterActivity);

        // The documents and videos buttons sit inside the sub-chapter row, and each opens its own
        // activity from the same sub-chapter screen.
        row(subChapters, "Halves and quarters").findViewById(R.id.btn_documents).performClick();
        Activity documents = started(subChapters);
        assertTrue(documents instanceof PdfListActivity);
        row(documents, "Halves worksheet");
        // Both a titled worksheet and a bare image file name appear as document rows.
        row(documents, "quarters.png");

        row(subChapters, "Halves and quarters").findViewById(R.id.btn_videos).performClick();
        Activity videos = started(subChapters);
        assertTrue(videos instanceof VideoListActivity);
        Activity player = open(videos, "Cutting a pizza in halves");
        assertTrue(player instanceof WebViewVideoActivity);
        // The player receives the full link, the server URL followed by the file name.
        assertEquals(server.url() + "halves_video.html", player.getIntent().getStringExtra("URL"));
    }

    @Test
    public void textBookPagesShowInPageOrder() {
        ParentActivity parent = subjects((ParentActivity) TestSupport.signIn("parent", "parent123"), R.id.action_text_book);
        Activity books = open(parent, "Mathematics");
        // The Maths book row does not also carry the English reader's title.
        assertFalse(TestSupport.texts(row(books, "Maths Book 1")).contains("English Reader 1"));
        Activity pages = open(books, "Maths Book 1");
        assertTrue(pages instanceof ImageListActivty);
        RecyclerView list = pages.findViewById(R.id.recycler_view);
        // Waiting for exactly two rows and then reading their page numbers checks the order: the
        // first row shows 1 and the second shows 2.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.page_no)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.page_no)).getText().toString());
        // Pages are found by their page-number text, so "1" opens the first page.
        Activity page = open(pages, "1");
        assertTrue(page instanceof ImageViewElearningActivity);
        assertEquals(server.url() + "maths_page1.png", page.getIntent().getStringExtra("URL"));
    }

    /** A text book list that cannot load says so; leaving the subjects before their request fails is safe. */
    @Test
    public void textBookFailuresAreTold() throws Exception {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        try {
            TestSupport.leaveBeforeTheAnswer(parent, R.id.action_text_book, ElearningFragment.class);
            // Port 1 on localhost is not expected to accept connections, so the request fails. The
            // finally block puts the stub server back for the remaining tests, which share this
            // JVM's properties.
            System.setProperty("school.server", "http://localhost:1/");
            // The text book screen is built directly with a subject id, so its request goes to the
            // unreachable address.
            Intent intent = new Intent(parent, TextBookElearningActivity.class).putExtra("subjectId", 1);
            Robolectric.buildActivity(TextBookElearningActivity.class, intent).setup();
            TestSupport.waitUntil(() -> "The school server could not be reached".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("school.server", server.url());
        }
    }

    @Test
    public void liveClassesOfTheSubjectAreListed() {
        ParentActivity parent = subjects((ParentActivity) TestSupport.signIn("parent", "parent123"), R.id.liveclass);
        Activity liveClasses = open(parent, "Mathematics");
        assertTrue(liveClasses instanceof LiveClassActivity);
        row(liveClasses, "Fractions revision");
        assertTrue(TestSupport.texts(liveClasses.getWindow().getDecorView()).contains("LiveClasses - Mathematics"));
    }

    @Test
    public void homeworkAttachmentOpensInTheViewerOfItsType() {
        ParentActivity parent = subjects((ParentActivity) TestSupport.signIn("parent", "parent123"), R.id.card_nav_homework);
        Activity announcements = open(parent, "Mathematics");
        assertTrue(announcements instanceof ActivityAnnouncement);
        // Viewers and subjects are paired by index: the first homework opens the PDF viewer and
        // the second opens the image viewer.
        Class<?>[] viewers = {PdfWebviewActivity.class, ImageViewElearningActivity.class};
        String[] subjects = {"Fractions worksheet", "Draw shapes"};
        for (int i = 0; i < 2; i++) {
            row(announcements, subjects[i]).performClick();
            // Each row opens a dialog that names the homework; its download icon then starts the
            // viewer.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Subject : " + subjects[i], ((TextView) dialog.findViewById(R.id.text_subject)).getText().toString());
            dialog.findViewById(R.id.imgDownload).performClick();
            // getNextStartedActivity removes the intent it returns, so the second round reads the
            // second start.
            assertEquals(viewers[i].getName(), shadowOf(announcements).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void documentOnDiskIsOpenedAndOtherIsOfferedForDownload() throws Exception {
        TestSupport.signIn("parent", "parent123");
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The documents folder is the external files folder named after the app, followed by its
        // documents subfolder.
        File docs = context.getExternalFilesDir(context.getString(R.string.app_name) + File.separator + context.getString(R.string.app_name_docs));
        try (FileOutputStream out = new FileOutputStream(new File(docs, "halves.pdf"))) {
            // Only a PDF header is written. A file under the worksheet's name is present, so its
            // row opens the file instead of downloading it.
            out.write("%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        }
        Intent intent = new Intent(context, PdfListActivity.class).putExtra("subjectId", 1).putExtra("subChapterId", 1);
        PdfListActivity documents = Robolectric.buildActivity(PdfListActivity.class, intent).setup().get();
        // quarters.png has no file on disk, so its icon is tagged with the download image.
        assertEquals(R.drawable.download_image, row(documents, "quarters.png").findViewById(R.id.image_video).getTag());
        row(documents, "Halves worksheet").findViewById(R.id.image_video).performClick();
        Intent opened = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        // The request count stays zero: opening a local file queues no download.
        assertEquals(0, shadowOf(context.getSystemService(DownloadManager.class)).getRequestCount());
    }

    /** Each row's download ends on its own: a failed one gives its button back, a finished one shows its file. */
    @Test
    public void downloadsEndingFailedOrDoneRestoreTheirRows() throws Exception {
        TestSupport.signIn("parent", "parent123");
        // The shadow download manager keeps its requests in static state, so it is cleared before
        // counting.
        ShadowDownloadManager.reset();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, PdfListActivity.class).putExtra("subjectId", 1).putExtra("subChapterId", 1);
        PdfListActivity documents = Robolectric.buildActivity(PdfListActivity.class, intent).setup().get();
        View halves = row(documents, "Halves worksheet");
        View quarters = row(documents, "quarters.png");
        halves.findViewById(R.id.image_video).performClick();
        quarters.findViewById(R.id.image_video).performClick();
        ShadowDownloadManager downloads = shadowOf(context.getSystemService(DownloadManager.class));
        // Requests are numbered in click order: 0 is the worksheet and 1 is the image.
        assertEquals(2, downloads.getRequestCount());

        // While a row polls its download, the looper is only stepped: idling would not end.
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        step(() -> halves.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, halves.findViewById(R.id.image_video).getVisibility());

        File images = context.getExternalFilesDir(context.getString(R.string.app_name) + File.separator + context.getString(R.string.app_name_images));
        // The image is created on disk first, so when its download succeeds the row finds the file
        // and switches to the PNG icon.
        new File(images, "quarters.png").createNewFile();
        shadowOf(downloads.getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        step(() -> shadowOf(((ImageButton) quarters.findViewById(R.id.image_video)).getDrawable()).getCreatedFromResId() == R.drawable.png_elearning);
    }

    /** A document whose link has no extension is still offered for download, into the documents folder. */
    @Test
    public void documentWithoutExtensionIsDownloaded() {
        TestSupport.signIn("parent", "parent123");
        ShadowDownloadManager.reset();
        // Both link fields are a bare "notes" with no extension, and the teacher's note link is
        // empty.
        JsonObject notes = new JsonObject();
        notes.addProperty("SubChapter_Id", 1);
        notes.addProperty("File_Name", "Reading notes");
        notes.addProperty("URLName", "notes");
        notes.addProperty("AttachmentURL", "notes");
        notes.addProperty("VideoDocTeachersNoteURL", "");
        // Inserted into the shared store, so it is removed in finally even when an assertion
        // fails.
        server.store().insert("documents", "Document_Id", notes);
        try {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PdfListActivity.class).putExtra("subjectId", 1).putExtra("subChapterId", 1);
            PdfListActivity documents = Robolectric.buildActivity(PdfListActivity.class, intent).setup().get();
            row(documents, "Reading notes").findViewById(R.id.image_video).performClick();
            ShadowDownloadManager downloads = shadowOf(documents.getSystemService(DownloadManager.class));
            assertEquals(1, downloads.getRequestCount());
            shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
            // With no extension, the file still goes to the documents folder under its bare name.
            assertTrue(shadowOf(downloads.getRequest(0)).getDestination().getPath().endsWith("School/School Docs/notes"));
        } finally {
            server.store().remove("documents", notes);
        }
    }

    @Test
    public void adminSeesASectionsAssignmentsAndDownloadsTheFile() {
        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        admin.findViewById(R.id.card_nav_homework).performClick();
        Activity assignments = open(started(admin), "Class 1 A");
        assertTrue(assignments instanceof AssignmentDetailStaff);
        // Opening the section passes its id as a long extra, and Class 1 A carries id 1.
        assertEquals(1L, assignments.getIntent().getLongExtra("sectionId", 0));
        row(assignments, "Spelling list");
        // Leaf collection does not show in this section's list.
        assertFalse(TestSupport.texts(assignments.getWindow().getDecorView()).contains("Leaf collection"));

        // The active network is saved and then removed, so the file icon reports no connection; it
        // is put back before the real download.
        ConnectivityManager connectivity = assignments.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row(assignments, "Times tables").findViewById(R.id.image_file).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Cleared here so the count below holds only the request from this tap.
        ShadowDownloadManager.reset();
        row(assignments, "Times tables").findViewById(R.id.image_file).performClick();
        ShadowDownloadManager downloads = shadowOf(assignments.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(server.url() + "halves.pdf", shadowOf(request).getUri().toString());
        // The request takes the attachment's full server link and saves the file by its name under
        // the documents folder.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("School/School Docs/halves.pdf"));
    }

    @Test
    public void teacherCreatesAnAssignmentThatJoinsTheEarlierOnes() throws Exception {
        TeacherActivity teacher = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        // The teacher reaches the section list through the toolbar menu, not a card.
        shadowOf(teacher).clickMenuItem(R.id.action_homework);
        Activity sections = started(teacher);
        row(sections, "Class 2 B");
        // Class 2 B is listed for this teacher and Class 1 B is not.
        assertFalse(TestSupport.texts(sections.getWindow().getDecorView()).contains("Class 1 B"));
        Activity assignments = open(sections, "Class 1 A");
        // Kept so the list screen can be rebuilt later for the same section.
        Intent toSection = assignments.getIntent();
        row(assignments, "Spelling list");

        assignments.findViewById(R.id.button_send).performClick();
        // Peeking leaves the start recorded for started(); the intent is kept so the send screen's
        // result can be delivered back later.
        Intent toSend = shadowOf(assignments).peekNextStartedActivityForResult().intent;
        AssignmentSendStaff send = (AssignmentSendStaff) started(assignments);
        // Sending with an empty title stops at a toast.
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("Enter the title", ShadowToast.getTextOfLatestToast());

        // The picked file lives in the app's cache folder, and its file URI is handed back as the
        // picker's result.
        File picked = new File(send.getCacheDir(), "reading.txt");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("Read chapter 2".getBytes(StandardCharsets.UTF_8));
        }
        send.findViewById(R.id.btn_attach).performClick();
        // getNextStartedActivity takes the picker intent started by the attach button.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ((TextView) send.findViewById(R.id.et_title)).setText("Reading");
        ((TextView) send.findViewById(R.id.et_message)).setText("Read chapter 2 aloud.");
        send.findViewById(R.id.btn_send).performClick();
        // The send screen finishing marks the end of the send; its result code is checked next.
        TestSupport.waitUntil(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());

        // The list screen comes back (AssignmentDetailStaff recreates itself on RESULT_OK): it asks
        // only for assignments newer than the last one seen, and still shows the earlier ones.
        shadowOf(assignments).receiveResult(toSend, Activity.RESULT_OK, null);
        // A new list activity is built from the saved section intent.
        Activity again = Robolectric.buildActivity(AssignmentDetailStaff.class, toSection).setup().get();
        RecyclerView list = again.findViewById(R.id.recycler_view);
        // Waiting for at least three items and then asserting exactly three also catches a
        // repeated earlier assignment: two earlier ones plus the new one.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals(3, list.getAdapter().getItemCount());
        row(again, "Times tables");
        // row looks only among laid-out children, so the third item is scrolled into view first.
        list.scrollToPosition(2);
        View reading = row(again, "Reading");
        assertTrue(TestSupport.texts(reading).toString().contains("reading.txt"));
        // The saved record's file link is read back from the store, and the uploaded bytes must
        // equal the picked file's text.
        String url = server.store().one("assignments", "Title", "Reading").get("FileURL").getAsString();
        assertEquals("Read chapter 2", new String(server.store().readFile(url), StandardCharsets.UTF_8));
    }
}
