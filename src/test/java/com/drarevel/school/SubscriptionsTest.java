/*
 * Robolectric tests for the admin's subscriptions screen. They cover downloading and opening an
 * invoice through Android's DownloadManager, paying a subscription at the online gateway, and the
 * offline payment form with its proof file. Before each test a fresh server with seed data is
 * started, the admin signs in, and the subscriptions menu is opened until its two rows are bound.
 * Tests press views, then drain the main looper through TestSupport.waitUntil. They check screen
 * texts, toasts, and the rows and files the server's store kept. The pay, click and type helpers
 * drive the screens that the admin activity opens.
 */
package com.drarevel.school;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.activityAdmin.AddManualpaymentActivity;
import com.drarevel.school.fragmentsAdmin.SubscriptionManagerFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SchoolServer;

/** A15 subscriptions and the invoice, A16 paying one online, A17 recording an offline payment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscriptionsTest {
    /**
     * Replaced for every test by startServer; its store is read to check what the app sent.
     */
    private SchoolServer server;
    private TeacherActivity admin;

    @Before
    public void openSubscriptions() throws Exception {
        // startServer sets the school.server property the app connects to, so it has to come
        // before signIn.
        server = TestSupport.startServer();
        TestSupport.resetStatics();
        // Makes the app's checks of these storage permissions report them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        shadowOf(admin).clickMenuItem(R.id.action_subscriptions);
        // The seed data holds two subscriptions: row 0 is paid and row 1 is not. Two bound
        // children therefore means the list answer has arrived.
        TestSupport.waitUntil(() -> rows().getChildCount() == 2);
    }

    /**
     * Before the fragment's view exists, findViewById gives null. An empty RecyclerView stands in
     * with a child count of 0, so waitUntil conditions keep polling instead of throwing.
     */
    private RecyclerView rows() {
        RecyclerView rows = admin.findViewById(R.id.recycler_view);
        return rows == null ? new RecyclerView(admin) : rows;
    }

    /** Taps the second subscription's Pay and the given choice of the dialog; returns the screen it opens. */
    private Activity pay(int choice) {
        // Row 1 is the unpaid subscription, whose Pay button shows. choice is R.id.online or
        // R.id.offline in the dialog that Pay opens.
        rows().getChildAt(1).findViewById(R.id.btn_pay).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(choice).performClick();
        // Builds and starts the activity that the dialog choice asked for.
        return TestSupport.follow(admin);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the work the click posted, such as toasts and dialogs, before the caller asserts on
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void invoiceIsDownloadedAndOpened() throws Exception {
        // Texts come in view-tree order, and hidden views are skipped.
        assertEquals(List.of("School app 2025-26", "01 Apr 2025 - 31 Mar 2026", "Amount 24000.00, paid 24000.00", "Paid", "Invoice"),
                TestSupport.texts(rows().getChildAt(0)));
        assertEquals(View.GONE, rows().getChildAt(0).findViewById(R.id.btn_pay).getVisibility());
        rows().getChildAt(0).findViewById(R.id.img_invoice).performClick();
        // Robolectric's shadow records download requests but does not fetch anything.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) admin.getSystemService(Context.DOWNLOAD_SERVICE));
        TestSupport.waitUntil(() -> downloads.getRequestCount() == 1);

        // Android's download service fetches the file.
        DownloadManager.Request request = null;
        // The shadow's request ids are not known to the test. Scanning upward from 0 stops at the
        // first stored request, which exists because of the wait above.
        for (long id = 0; request == null; id++) {
            request = downloads.getRequest(id);
        }
        // The invoice URL is the server URL plus a path built from subscription id 1.
        assertEquals(server.url() + "Group/Subscription/1/Invoice-1.pdf", shadowOf(request).getUri().toString());
        File file = new File(shadowOf(request).getDestination().getPath());
        // The test plays the download service: it reads the bytes from the server and writes them
        // to the request's destination. It then marks the request successful so the fragment's
        // poller sees it as done.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // The fragment opens the file 300 ms after it sees the download done.
        TestSupport.waitUntil(() -> {
            // Each round moves the looper clock 300 ms so the fragment's delayed open can run. The
            // loop repeats because the poller may see the new status only after some wall-clock
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shadowOf(admin).peekNextStartedActivity() != null;
        });
        assertEquals(Intent.ACTION_VIEW, shadowOf(admin).getNextStartedActivity().getAction());
        // ISO_8859_1 maps each byte to exactly one char, so the binary PDF survives as a string
        // for the substring checks.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("Invoice 1   Green Valley School") && pdf.contains("Status Paid"));
    }

    /** The polling threads of invoice downloads still running. */
    private static long invoicePolls() {
        // Counts live threads whose stack holds a frame of a nested or anonymous class of
        // SubscriptionManagerFragment (class name starting with its name plus "$"). That is how
        // running polls are seen without a handle to them.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(SubscriptionManagerFragment.class.getName() + "$"))).count();
    }

    @Test
    public void failedOrRemovedInvoiceDownloadEndsItsPolling() throws Exception {
        // The polls run off the main thread, so their exceptions reach the default handler. A
        // thread-safe list collects them, and the finally restores the previous handler for later
        // tests.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            DownloadManager manager = (DownloadManager) admin.getSystemService(Context.DOWNLOAD_SERVICE);
            ShadowDownloadManager downloads = shadowOf(manager);
            rows().getChildAt(0).findViewById(R.id.img_invoice).performClick();
            TestSupport.waitUntil(() -> downloads.getRequestCount() == 1);
            rows().getChildAt(1).findViewById(R.id.img_invoice).performClick();
            TestSupport.waitUntil(() -> downloads.getRequestCount() == 2);
            List<Long> ids = new ArrayList<>();
            // Collects the two stored request ids in ascending order.
            for (long id = 0; ids.size() < 2; id++) {
                if (downloads.getRequest(id) != null) {
                    ids.add(id);
                }
            }
            // The first fails, the second is removed (cancelled by the user).
            shadowOf(downloads.getRequest(ids.get(0))).setStatus(DownloadManager.STATUS_FAILED);
            // The poller must end both on a FAILED status and when the request has been removed.
            manager.remove(ids.get(1));
            // Both polls end, and the check below proves neither one threw.
            TestSupport.waitUntil(() -> invoicePolls() == 0);
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void listIsShownAgainAfterAnotherScreen() {
        // Leaves the subscriptions list for another screen. Going back must load the list again,
        // with both rows.
        shadowOf(admin).clickMenuItem(R.id.action_change_password);
        TestSupport.shown(admin);
        admin.onBackPressed();
        TestSupport.waitUntil(() -> rows().getChildCount() == 2);
        assertEquals("School app 2026-27", TestSupport.texts(rows().getChildAt(1)).get(0));
    }

    @Test
    public void onlinePaymentReportsTheGatewaysAnswers() throws Exception {
        // The gateway answers the first order as failed. That shows the "Error0" toast and stores
        // order SUBSCRIPTION-1 as FAILED, with amount 26000 and response code "1000".
        Activity unpaid = pay(R.id.online);
        FeesTest.payAtGateway(unpaid, false);
        TestSupport.waitUntil(() -> "Error0".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.store().one("gatewayOrders", "order_id", "SUBSCRIPTION-1");
        assertEquals("FAILED", order.get("status").getAsString());
        assertEquals(26000, order.get("amount").getAsInt());
        assertEquals("1000", order.get("response_code").getAsString());
        // A failed answer adds no payment row, so the table still holds a single row.
        assertEquals(1, server.store().table("subscriptionPayments").size());

        // Paid (the test's answer, without an error description): the server records the payment.
        Activity paid = pay(R.id.online);
        // The second attempt creates order SUBSCRIPTION-2. Success finishes the screen and records
        // a 26000 payment for subscription 2.
        FeesTest.payAtGateway(paid, true);
        TestSupport.waitUntil(paid::isFinishing);
        assertEquals("Transaction successful", ShadowToast.getTextOfLatestToast());
        assertEquals("PAID", server.store().one("gatewayOrders", "order_id", "SUBSCRIPTION-2").get("status").getAsString());
        assertEquals(26000, server.store().one("subscriptionPayments", "subscription_Id", 2).get("transaction_amount").getAsInt());
    }

    @Test
    public void offlinePaymentIsRecordedWithTheCroppedProof() throws Exception {
        // The offline choice opens the manual payment form.
        AddManualpaymentActivity form = (AddManualpaymentActivity) pay(R.id.offline);
        type(form, R.id.bank_name, "State Bank");
        type(form, R.id.branch_name, "MG Road");
        type(form, R.id.transition_reference_number, "NEFT123");
        type(form, R.id.transition_date, "05-04-2026");
        type(form, R.id.transition_number, "778899");
        type(form, R.id.transaction_amount, "26000");

        // Image -> gallery -> the crop screen.
        File photo = new File(form.getCacheDir(), "receipt.png");
        // A real 40x20 PNG, so the crop screen has an image it can decode.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(form, R.id.choose_file);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTakePicture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTakeVideo).performClick();
        // The gallery is not run. receiveResult hands back the photo's file Uri as if it had been
        // picked there.
        Intent gallery = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the gallery result, the form starts the crop screen, which is built here.
        Activity crop = TestSupport.follow(form);
        FeesTest.withText(crop.getWindow().getDecorView(), "Crop").performClick();
        // The crop screen's result reaches the form by hand, the same way as the gallery result.
        shadowOf(form).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        String fileName = ((TextView) form.findViewById(R.id.file_name)).getText().toString();
        // The assertion message is the shown name itself, so a failure reports what was shown.
        assertTrue(fileName, fileName.startsWith("cir_img_") && fileName.endsWith(".png"));

        click(form, R.id.btn_save);
        // Saving uploads to the server. The form finishes with RESULT_OK once the answer arrives.
        TestSupport.waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject payment = server.store().one("subscriptionPayments", "mode", "OFFLINEPAYMENT");
        assertEquals("State Bank", payment.get("bank_name").getAsString());
        assertEquals(26000, payment.get("transaction_amount").getAsInt());
        // The payment's image field names a file in the server store. Comparing it byte for byte
        // with the cropped file under the app's external images folder shows that the cropped copy
        // was uploaded.
        byte[] proof = server.store().readFile(payment.get("image").getAsString());
        File cropped = new File(new File(form.getExternalFilesDir(form.getString(R.string.app_name)), form.getString(R.string.app_name_images)), fileName);
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), proof);
    }

    @Test
    public void offlineFormTellsEachMissingValue() throws Exception {
        AddManualpaymentActivity form = (AddManualpaymentActivity) pay(R.id.offline);
        // Each step lists a field id, the toast shown while that field is the first empty one, and
        // the value that fills it. The form checks the fields in this order, so each save names
        // the next missing value.
        Object[][] steps = {{R.id.bank_name, "Please Enter Bank Name", "State Bank"},
                {R.id.branch_name, "Please Enter Branch Name", "MG Road"},
                {R.id.transition_reference_number, "Please Enter Reference Number", "NEFT123"},
                {R.id.transition_date, "Please Enter Transaction Date", "05-04-2026"},
                {R.id.transition_number, "Please Enter Transaction Number", "778899"}};
        for (Object[] step : steps) {
            click(form, R.id.btn_save);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            type(form, (Integer) step[0], (String) step[2]);
        }
        // With all five text fields set, the proof file is checked before the amount.
        click(form, R.id.btn_save);
        assertEquals("Please Select a File payment proof", ShadowToast.getTextOfLatestToast());

        // Document -> the file picker: a PDF is copied into the app's documents.
        Files.write(new File(Environment.getExternalStorageDirectory(), "bank-slip.pdf").toPath(), "%PDF-1.4 slip".getBytes(StandardCharsets.ISO_8859_1));
        // The first dialog's btnTakeVideo leads to the file picker this time, which follow builds.
        click(form, R.id.choose_file);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTakeVideo).performClick();
        Activity picker = TestSupport.follow(form);
        // The picker's content is a ListView of file names. The ArrayAdapter finds the slip's
        // position so that row can be clicked.
        ListView files = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int slip = ((android.widget.ArrayAdapter<String>) files.getAdapter()).getPosition("bank-slip.pdf");
        files.performItemClick(null, slip, slip);
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked PDF appears under a copied name that starts with asm_doc_-1-.
        assertTrue(((TextView) form.findViewById(R.id.file_name)).getText().toString().startsWith("asm_doc_-1-"));

        // The amount is checked last. A value of "0" passes the empty check, so the test waits for
        // the later "Enter a valid amount" toast instead of reading it right after the click.
        click(form, R.id.btn_save);
        assertEquals("Please Enter Transaction Amount", ShadowToast.getTextOfLatestToast());
        type(form, R.id.transaction_amount, "0");
        click(form, R.id.btn_save);
        TestSupport.waitUntil(() -> "Enter a valid amount".equals(ShadowToast.getTextOfLatestToast()));
        // store.one returns null when no row matches, so no offline payment was stored.
        assertEquals(null, server.store().one("subscriptionPayments", "mode", "OFFLINEPAYMENT"));
    }
}
