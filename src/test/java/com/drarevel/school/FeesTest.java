/*
 * Robolectric tests of the parent's fee tabs against a fresh stub server each test: the fee
 * report, the fee list that leads to payment, receipts, and paying through the gateway activity.
 * openFees waits until the fee fragment holds its three child pages; page picks one by type;
 * withText finds a view by its exact text. payAtGateway follows the activity the payer started,
 * presses Pay, can rewrite the gateway's JSON answer into a paid one, and hands the result back to
 * the payer. Assertions check the screens, toasts and the server's orders, receipts and receipt
 * items.
 */
package com.drarevel.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.activities.SelectFeeActivity;
import com.drarevel.school.fragments.FeeFragment;
import com.drarevel.school.fragments.PaymentFragment;
import com.drarevel.school.fragments.ReceiptFragment;
import com.drarevel.school.fragments.ReportListFragment;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.test.pg.secure.pgsdkv4.PaymentGatewayActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SchoolServer;

/** P3 fee report, P4 paying fees through the gateway, P5 receipts and the printable receipt. */
@RunWith(RobolectricTestRunner.class)
public class FeesTest {
    private SchoolServer server;

    @Before
    public void server() throws Exception {
        server = TestSupport.startServer();
        TestSupport.resetStatics();
    }

    /** Signs the parent in, taps the fee card and waits for the three tabs. */
    private static FeeFragment openFees(ParentActivity parent) {
        parent.findViewById(R.id.card_nav_fee).performClick();
        FeeFragment fee = (FeeFragment) TestSupport.shown(parent);
        // The tabs count as built once the fee fragment's child manager holds three fragments.
        TestSupport.waitUntil(() -> fee.getChildFragmentManager().getFragments().size() == 3);
        return fee;
    }

    private static <T extends Fragment> T page(FeeFragment fee, Class<T> type) {
        for (Fragment page : fee.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        // Failing here names the missing page instead of returning null to the caller.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Depth-first in child order, returning the first exact match or null; a CheckBox is a
     * TextView, so a labelled box is found by its own label.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the gateway the payer started, taps Pay and hands the gateway's answer back. */
    static void payAtGateway(Activity payer, boolean paid) throws JSONException {
        // Waits for the gateway to be started, since the payer may launch it only after an
        // asynchronous step.
        TestSupport.waitUntil(() -> shadowOf(payer).peekNextStartedActivity() != null);
        Activity gateway = TestSupport.follow(payer);
        withText(gateway.getWindow().getDecorView(), "Pay").performClick();
        Intent result = shadowOf(gateway).getResultIntent();
        if (paid) {
            // The stand-in always answers unpaid; the test alone turns its answer into a paid one,
            // which carries no error description.
            JSONObject answer = new JSONObject(result.getStringExtra(PGConstants.PAYMENT_RESPONSE));
            answer.put("response_code", "0").put("response_message", "Transaction successful").remove("error_desc");
            result.putExtra(PGConstants.PAYMENT_RESPONSE, answer.toString());
        }
        // Hands the gateway's result code and intent, rewritten or not, back to the payer as the
        // result of the payer's request.
        shadowOf(payer).receiveResult(gateway.getIntent(), shadowOf(gateway).getResultCode(), result);
    }

    @Test
    public void feeReportShowsEveryFeeWithWhatIsPaid() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        FeeFragment fee = openFees(parent);
        View reportPage = page(fee, ReportListFragment.class).getView();
        List<String> report = TestSupport.texts(reportPage);
        // Each report row reads name, due date, the four headings, then the amounts: a 12000.00
        // fee with 11000.00 paid and 1000.00 discount leaves a 0.00 balance.
        assertEquals(List.of("Tuition Fee Term 1", "15 Jun 2026", "Fee", "Paid", "Discount", "Balance", "12000.00", "11000.00", "1000.00", "0.00"),
                report.subList(0, 10));
        assertEquals(List.of("Tuition Fee Term 2", "15 Oct 2026"), report.subList(10, 12));
        // The list has three rows, though only the first two are checked by text.
        assertEquals(3, ((RecyclerView) reportPage.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Offline: told, and no tabs are built.
        parent.onBackPressed();
        TestSupport.shown(parent);
        ConnectivityManager connectivity = (ConnectivityManager) parent.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        parent.findViewById(R.id.card_nav_fee).performClick();
        TestSupport.shown(parent);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // No adapter on the pager shows that no tabs were built.
        assertEquals(null, ((ViewPager) parent.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void feeScreenLeftOrReturnedToKeepsItsRows() {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions from any thread, so a late answer reaching a closed screen
        // fails the assertion below; the previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Left before its answers came: they reach no screen (the next fee screen loads meanwhile).
            ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
            parent.findViewById(R.id.card_nav_fee).performClick();
            TestSupport.shown(parent);
            // Leaving before the answers arrive; they must then reach no screen while the next fee
            // screen loads.
            parent.onBackPressed();
            openFees(parent);
            assertEquals(List.of(), crashes);

            // A load that broke after the payments came, then back from another screen: each fee is listed once.
            parent.onBackPressed();
            parent.findViewById(R.id.card_nav_fee).performClick();
            FeeFragment fee = (FeeFragment) TestSupport.shown(parent);
            // The URL breaks after the screen starts, so its later requests fail; the wait lets
            // the loader drop before the URL is restored.
            System.setProperty("school.server", server.url() + "missing/");
            TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            System.setProperty("school.server", server.url());
            // Going to another screen and back rebuilds the tabs on the same fragment instance,
            // and two payment rows shows that no fee was listed twice.
            shadowOf(parent).clickMenuItem(R.id.action_change_password);
            TestSupport.shown(parent);
            parent.onBackPressed();
            assertEquals(fee, TestSupport.shown(parent));
            TestSupport.waitUntil(() -> fee.getChildFragmentManager().getFragments().size() == 3);
            assertEquals(2, ((RecyclerView) page(fee, PaymentFragment.class).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void nothingSelectedIsTold() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        page(openFees(parent), PaymentFragment.class).getView().findViewById(R.id.fab_classes).performClick();
        Activity select = TestSupport.follow(parent);
        select.findViewById(R.id.next).performClick();
        assertEquals("Please Select Fee Type", ShadowToast.getTextOfLatestToast());
        // No gateway or other activity was started.
        assertEquals(null, shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void gatewaysUnpaidAndPaidAnswersAreReported() throws JSONException {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        PaymentFragment payment = page(openFees(parent), PaymentFragment.class);
        // The fee names sit at texts 1 and 11, ten texts apart, one per payment row.
        assertEquals(List.of("Tuition Fee Term 2", "Bus Fee"), List.of(TestSupport.texts(payment.getView()).get(1), TestSupport.texts(payment.getView()).get(11)));
        payment.getView().findViewById(R.id.fab_classes).performClick();
        SelectFeeActivity select = (SelectFeeActivity) TestSupport.follow(parent);
        RecyclerView rows = select.findViewById(R.id.recycler_view);
        withText(rows, "Bus Fee (01 Jul 2026)").performClick();
        // The label found is the checkbox itself, so clicking it checks it.
        assertTrue(((CheckBox) withText(rows, "Bus Fee (01 Jul 2026)")).isChecked());

        // The stand-in answers unpaid: the server records the order as failed and issues no receipt.
        select.findViewById(R.id.next).performClick();
        payAtGateway(select, false);
        // The unpaid answer reaches the user as an error toast.
        TestSupport.waitUntil(() -> "Error0".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FAILED", server.store().one("gatewayOrders", "order_id", "FEE-1").get("status").getAsString());
        // The failed order still records the fee's 6000 amount.
        assertEquals(6000, server.store().one("gatewayOrders", "order_id", "FEE-1").get("amount").getAsInt());
        // Only the receipt the student already had; the failed order added none.
        assertEquals(1, server.store().where("receipts", "student_Id", 1).size());
        assertFalse(select.isFinishing());

        // A transaction error ("null") takes the loader down.
        select.showLoading();
        Intent gatewayRequest = new Intent(select, PaymentGatewayActivity.class);
        // Delivers a result as if from a gateway request, with "null" as the payment answer.
        shadowOf(select).receiveResult(gatewayRequest, Activity.RESULT_OK, new Intent().putExtra(PGConstants.PAYMENT_RESPONSE, "null"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Paid (the test's answer): the server issues the receipt for the bus fee.
        select.findViewById(R.id.next).performClick();
        // A second order for the same fee, numbered after the failed one.
        payAtGateway(select, true);
        TestSupport.waitUntil(select::isFinishing);
        assertEquals("Payment Success", ShadowToast.getTextOfLatestToast());
        assertEquals("PAID", server.store().one("gatewayOrders", "order_id", "FEE-2").get("status").getAsString());
        // The new receipt 2 holds the bus fee's 6000 for fee structure 3.
        assertEquals(6000, server.store().one("receiptItems", "receipt_Id", 2, "structure_Id", 3).get("amount").getAsInt());
    }

    @Test
    public void receiptIsDownloadedAndOpened() throws Exception {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        View receipts = page(openFees(parent), ReceiptFragment.class).getView();
        // One receipt: number, date with payment mode, and amount.
        assertEquals(List.of("RC-0001", "10 Jun 2026  Cash", "11000.00"), TestSupport.texts(receipts));
        receipts.findViewById(R.id.img_Download).performClick();
        TestSupport.waitUntil(() -> shadowOf(parent).peekNextStartedActivity() != null);
        Intent view = shadowOf(parent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The receipt is saved under the app's external files directory with its number in the
        // file name.
        File file = new File(parent.getExternalFilesDir("School/School Docs"), "Receipt-RC-0001.pdf");
        // ISO-8859-1 maps every byte to one character, so the binary PDF can be searched as text.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("Fee receipt RC-0001") && pdf.contains("Arjun Nair") && pdf.contains("Tuition Fee Term 1   INR 11000"));
    }
}
