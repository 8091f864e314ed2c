/*
 * Works on the Store's tables. A fee's balance is its structure amount less its discount less the
 * sum of its receiptItems, so payments count only through added receipts and items. Paying online
 * takes two calls. getAPIKEY or subscriptionpaymentgetMobileAppArray opens a PENDING gatewayOrders
 * row and answers the school's paymentGateway row without its salt; the order_id is the kind plus
 * the order number, as in FEE-3. sendResponsePayment or return_response_mobileApp_TracknPay then
 * settles that order, and only while it is still PENDING. A paid FEE order adds a receipt with one
 * item per fee at the balance it had then; a paid SUBSCRIPTION order adds a SUCCESS payment.
 * Receipts and invoices are saved as one-page PDFs through store.saveFile.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Fees, payments, receipts and subscriptions.
 */
public class Fees {
    private final Store store;

    Fees(Store store) {
        this.store = store;
    }

    /** A fee of a student with what is paid of it (its receipt items) and the balance left. */
    private JsonObject feeRow(JsonObject structure) {
        JsonObject student = store.one("students", "student_Id", structure.get("student_Id").getAsInt());
        JsonObject row = structure.deepCopy();
        row.add("org_Id", store.school().get("orgId"));
        row.add("academic_Id", store.school().get("academicId"));
        row.add("class_Id", student.get("class_Id"));
        row.add("section_Id", student.get("section_Id"));
        row.add("student_Name", student.get("studName"));
        row.add("class_Name", store.className(student));
        int paid = 0;
        for (JsonObject item : store.where("receiptItems", "structure_Id", structure.get("structure_Id").getAsInt())) {
            paid += item.get("amount").getAsInt();
        }
        row.addProperty("receipt_Amount", paid);
        row.addProperty("balance_Amount", structure.get("structure_Amount").getAsInt() - structure.get("discount_Amount").getAsInt() - paid);
        return row;
    }

    private List<JsonObject> feeRows(int studentId, boolean dueOnly) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject structure : store.where("feeStructures", "student_Id", studentId)) {
            JsonObject row = feeRow(structure);
            if (!dueOnly || row.get("balance_Amount").getAsInt() > 0) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The fees the student still has to pay. */
    public JsonObject getFeeReportParent(Request request) {
        return Store.wrap(feeRows(request.intParam("studentId"), true));
    }

    /** Every fee of the student, paid or not. */
    public List<JsonObject> getFeeDetailedReport(Request request) {
        return feeRows(request.intParam("studentId"), false);
    }

    private JsonObject receiptRow(JsonObject receipt) {
        JsonObject row = receipt.deepCopy();
        int amount = 0;
        for (JsonObject item : store.where("receiptItems", "receipt_Id", receipt.get("receipt_Id").getAsInt())) {
            amount += item.get("amount").getAsInt();
        }
        row.addProperty("receipt_Amount", amount);
        return row;
    }

    /** The student's receipts; a receiptId other than 0 gives only that one. */
    public JsonObject getFeeGeneratedReceipt(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject receipt : store.where("receipts", "student_Id", request.intParam("studentId"))) {
            if (request.intParam("receiptId") == 0 || receipt.get("receipt_Id").getAsInt() == request.intParam("receiptId")) {
                rows.add(receiptRow(receipt));
            }
        }
        return Store.wrap(rows);
    }

    public JsonObject getsinglepaymentformobile(Request request) {
        return Store.wrap(store.where("oneTimePayments", "org_Id", request.intParam("orgId")));
    }

    /** A pending gateway order with the gateway's values for it. */
    private JsonObject order(String kind, int ownerId, int amount, String description, JsonArray structures) {
        JsonObject order = new JsonObject();
        order.addProperty("kind", kind);
        order.addProperty("owner_Id", ownerId);
        order.addProperty("amount", amount);
        order.add("structures", structures);
        order.addProperty("status", "PENDING");
        store.insert("gatewayOrders", "order_No", order);
        order.addProperty("order_id", kind + "-" + order.get("order_No").getAsInt());
        JsonObject answer = store.one("paymentGateway", "org_Id", store.school().get("orgId").getAsInt()).deepCopy();
        answer.remove("salt");
        answer.add("order_id", order.get("order_id"));
        answer.addProperty("description", description);
        answer.addProperty("udf1", kind);
        answer.addProperty("udf2", String.valueOf(ownerId));
        for (String udf : new String[]{"udf3", "udf4", "udf5"}) {
            answer.addProperty(udf, "");
        }
        return answer;
    }

    /** Opens an order for the chosen fees: the sum of their balances now. */
    public JsonObject getAPIKEY(Request request) {
        JsonArray structures = new JsonArray();
        int amount = 0;
        int studentId = 0;
        for (JsonElement fee : request.json().getAsJsonArray()) {
            JsonObject structure = store.one("feeStructures", "structure_Id", fee.getAsJsonObject().get("structure_Id").getAsInt());
            studentId = structure.get("student_Id").getAsInt();
            amount += feeRow(structure).get("balance_Amount").getAsInt();
            structures.add(structure.get("structure_Id"));
        }
        String name = store.one("students", "student_Id", studentId).get("studName").getAsString();
        return order("FEE", studentId, amount, "Fees of " + name, structures);
    }

    /** Opens an order for what is left to pay of a subscription. */
    public JsonObject subscriptionpaymentgetMobileAppArray(Request request) {
        JsonObject subscription = subscriptionRow(store.one("subscriptions", "subscription_Id",
                request.json().getAsJsonObject().get("subscription_Id").getAsInt()));
        int amount = subscription.get("total_amount").getAsInt() - subscription.get("paid_amount").getAsInt();
        JsonObject answer = order("SUBSCRIPTION", subscription.get("subscription_Id").getAsInt(), amount,
                "Subscription " + subscription.get("plan_Name").getAsString(), new JsonArray());
        answer.addProperty("amount", String.valueOf(amount));
        answer.add("org_Name", store.school().get("name"));
        return answer;
    }

    /**
     * Records the gateway's answer on its order. A success (response code "0") for the order's
     * amount pays the order and gives 1; any other answer marks it failed and gives 0.
     */
    private int gatewayAnswer(Request request, String kind) {
        JsonObject answer = request.json().getAsJsonObject();
        JsonObject order = store.one("gatewayOrders", "order_id", answer.get("order_id").getAsString(), "kind", kind, "status", "PENDING");
        if (order == null) {
            return 0;
        }
        order.add("transaction_id", answer.get("transaction_id"));
        order.add("response_code", answer.get("response_code"));
        order.add("responseMessage", answer.get("responseMessage"));
        boolean paid = "0".equals(answer.get("response_code").getAsString())
                && Double.parseDouble(answer.get("amount").getAsString()) == order.get("amount").getAsInt();
        order.addProperty("status", paid ? "PAID" : "FAILED");
        if (!paid) {
            return 0;
        }
        if (kind.equals("FEE")) {
            JsonObject receipt = new JsonObject();
            receipt.add("student_Id", order.get("owner_Id"));
            receipt.addProperty("receipt_Date", LocalDate.now().toString());
            receipt.addProperty("receipt_Mode", "Online");
            receipt.add("order_id", order.get("order_id"));
            store.insert("receipts", "receipt_Id", receipt);
            receipt.addProperty("receipt_Code", String.format("RC-%04d", receipt.get("receipt_Id").getAsInt()));
            for (JsonElement structureId : order.getAsJsonArray("structures")) {
                JsonObject item = new JsonObject();
                item.add("receipt_Id", receipt.get("receipt_Id"));
                item.add("structure_Id", structureId);
                item.add("amount", feeRow(store.one("feeStructures", "structure_Id", structureId.getAsInt())).get("balance_Amount"));
                store.insert("receiptItems", "item_Id", item);
            }
        } else {
            JsonObject payment = new JsonObject();
            payment.add("subscription_Id", order.get("owner_Id"));
            payment.addProperty("mode", "ONLINE");
            payment.add("transaction_amount", order.get("amount"));
            payment.addProperty("transaction_date", LocalDate.now().toString());
            payment.add("transaction_ref_num", answer.get("transaction_id"));
            payment.addProperty("status", "SUCCESS");
            payment.addProperty("image", "");
            store.insert("subscriptionPayments", "payment_Id", payment);
        }
        return 1;
    }

    public int sendResponsePayment(Request request) {
        return gatewayAnswer(request, "FEE");
    }

    public int return_response_mobileApp_TracknPay(Request request) {
        return gatewayAnswer(request, "SUBSCRIPTION");
    }

    /** Builds the receipt's PDF and answers the path it is served under. */
    public String getPrintReceiptUrl(Request request) {
        JsonObject receipt = store.one("receipts", "receipt_Id", request.intParam("receiptId"));
        if (receipt == null) {
            return null;
        }
        JsonObject student = store.one("students", "student_Id", receipt.get("student_Id").getAsInt());
        List<String> lines = new ArrayList<>();
        lines.add(store.school().get("name").getAsString());
        lines.add("Fee receipt " + receipt.get("receipt_Code").getAsString() + "   Date " + receipt.get("receipt_Date").getAsString());
        lines.add("Student " + student.get("studName").getAsString() + "   Admission " + student.get("admission_No").getAsString());
        for (JsonObject item : store.where("receiptItems", "receipt_Id", receipt.get("receipt_Id").getAsInt())) {
            lines.add(store.one("feeStructures", "structure_Id", item.get("structure_Id").getAsInt()).get("type_Name").getAsString()
                    + "   INR " + item.get("amount").getAsInt());
        }
        lines.add("Total INR " + receiptRow(receipt).get("receipt_Amount").getAsInt() + "   Paid by " + receipt.get("receipt_Mode").getAsString());
        String path = "Group/" + request.intParam("orgId") + "/Receipt/Receipt-" + receipt.get("receipt_Code").getAsString() + ".pdf";
        store.saveFile(path, pdf(lines));
        return path;
    }

    /** A subscription with what is paid of it and its status. */
    private JsonObject subscriptionRow(JsonObject subscription) {
        JsonObject row = subscription.deepCopy();
        int paid = 0;
        boolean offline = false;
        for (JsonObject payment : store.where("subscriptionPayments", "subscription_Id", subscription.get("subscription_Id").getAsInt())) {
            if (payment.get("status").getAsString().equals("SUCCESS")) {
                paid += payment.get("transaction_amount").getAsInt();
            } else {
                offline = true;
            }
        }
        row.addProperty("paid_amount", paid);
        row.addProperty("status", paid >= subscription.get("total_amount").getAsInt() ? "Paid"
                : offline ? "Offline payment sent" : "Unpaid");
        return row;
    }

    public List<JsonObject> getSubscriptionList(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject subscription : store.where("subscriptions", "org_Id", request.intParam("orgId"))) {
            rows.add(subscriptionRow(subscription));
        }
        return rows;
    }

    /** Builds the subscription's invoice PDF under Group/Subscription/<actionType>/Invoice-<id>.pdf. */
    public int subscription_printInvoice(Request request) {
        JsonObject subscription = store.one("subscriptions", "subscription_Id", request.intParam("subscriptionId"), "org_Id", request.intParam("orgId"));
        if (subscription == null) {
            return 0;
        }
        JsonObject row = subscriptionRow(subscription);
        int id = row.get("subscription_Id").getAsInt();
        List<String> lines = new ArrayList<>();
        lines.add("Invoice " + id + "   " + store.school().get("name").getAsString());
        lines.add(row.get("plan_Name").getAsString() + "   " + row.get("from_Date").getAsString() + " to " + row.get("to_Date").getAsString());
        lines.add("Amount INR " + row.get("total_amount").getAsInt() + "   Paid INR " + row.get("paid_amount").getAsInt());
        for (JsonObject payment : store.where("subscriptionPayments", "subscription_Id", id)) {
            lines.add(payment.get("transaction_date").getAsString() + "   " + payment.get("mode").getAsString() + "   INR "
                    + payment.get("transaction_amount").getAsInt() + "   " + payment.get("status").getAsString());
        }
        lines.add("Status " + row.get("status").getAsString());
        store.saveFile("Group/Subscription/" + request.intParam("actionType") + "/Invoice-" + id + ".pdf", pdf(lines));
        return 1;
    }

    private static JsonObject status(boolean ok, String message) {
        JsonObject answer = Store.wrap(new ArrayList<>());
        answer.addProperty("ResponseStatus", ok ? "True" : "False");
        answer.addProperty("ResponseMessage", message);
        return answer;
    }

    /** Records a bank payment of a subscription; it waits for its proof and a check. */
    public JsonObject insertOffline(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        if (store.one("subscriptions", "subscription_Id", body.get("subscription_Id").getAsInt()) == null) {
            return status(false, "No such subscription");
        }
        double amount;
        try {
            amount = Double.parseDouble(body.get("transaction_amount").getAsString());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return status(false, "Enter a valid amount");
        }
        JsonObject payment = body.deepCopy();
        payment.addProperty("transaction_amount", (int) Math.round(amount));
        payment.addProperty("status", "PENDING_VERIFICATION");
        store.insert("subscriptionPayments", "payment_Id", payment);
        return status(true, "Offline payment saved");
    }

    /** Stores the proof file of the subscription's latest offline payment that has none yet. */
    public JsonObject imageFileUpload(Request request) {
        byte[] content = request.file("Content");
        JsonObject payment = null;
        for (JsonObject row : store.where("subscriptionPayments", "subscription_Id", request.intParam("subscriptionId"), "mode", "OFFLINEPAYMENT", "image", "")) {
            payment = row;
        }
        if (content == null || payment == null) {
            return status(false, "No offline payment waits for a proof");
        }
        String path = "Group/Subscription/Proof/" + request.param("fileName");
        store.saveFile(path, content);
        payment.addProperty("image", path);
        return status(true, "Payment proof uploaded");
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
