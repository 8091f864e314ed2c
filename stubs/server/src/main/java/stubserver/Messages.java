package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages, circulars, diary, holidays, exams and passwords.
 */
public class Messages {
    private final Store store;

    Messages(Store store) {
        this.store = store;
    }

    /** 1 when the old password is the user's, else 0. */
    public int checkOldPassword(Request request) {
        JsonObject user = store.one("users", "loginId", request.intParam("loginId"), "userTypeId", request.intParam("userTypeId"));
        return user != null && user.get("password").getAsString().equals(request.param("oldPassword")) ? 1 : 0;
    }

    /** Stores the new password on the user's row, so sign-in takes it and no longer the old one. */
    public boolean getNewPassword(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        JsonObject user = store.one("users", "loginId", body.get("user_Id").getAsInt(), "userTypeId", body.get("userType_Id").getAsInt());
        String password = body.has("passWord") ? body.get("passWord").getAsString() : "";
        if (user == null || password.isEmpty()) {
            return false;
        }
        synchronized (store) {
            user.addProperty("password", password);
        }
        return true;
    }

    /** The diary of a month: the section's entries plus those written for this one student. */
    public List<JsonObject> getDiary(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        String month = month(request);
        for (JsonObject entry : store.where("diary", "class_Id", request.intParam("classId"), "section_Id", request.intParam("sectionId"))) {
            int student = entry.get("student_Id").getAsInt();
            if (entry.get("diary_Date").getAsString().startsWith(month) && (student == 0 || student == request.intParam("studentId"))) {
                rows.add(entry);
            }
        }
        rows.sort(Comparator.comparing(row -> row.get("diary_Date").getAsString()));
        return rows;
    }

    public List<JsonObject> getHolidays(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject holiday : store.table("holidays")) {
            if (holiday.get("holiday_Date").getAsString().startsWith(month(request))) {
                rows.add(holiday);
            }
        }
        rows.sort(Comparator.comparing(row -> row.get("holiday_Date").getAsString()));
        return rows;
    }

    /** The exams of a class by date, with each subject's name. */
    public List<JsonObject> getExamSchedule(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : store.where("exams", "class_Id", request.intParam("classId"))) {
            JsonObject row = exam.deepCopy();
            row.add("subject_Name", store.one("subjects", "subject_Id", exam.get("subject_Id").getAsInt()).get("subject_Name"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing(row -> row.get("exam_Date").getAsString()));
        return rows;
    }

    /** One row per person the user has written to or heard from, with the last message. */
    public List<JsonObject> getChatHistory(Request request) {
        int me = request.intParam("loginId");
        Map<Integer, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject message : store.where("messages", "section_Id", 0)) {
            int from = message.get("from_Login_Id").getAsInt();
            int to = message.get("to_Login_Id").getAsInt();
            if (from == me || to == me) {
                last.remove(from == me ? to : from);
                last.put(from == me ? to : from, message);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> entry : last.entrySet()) {
            JsonObject partner = store.one("users", "loginId", entry.getKey());
            JsonObject staff = partner == null || !partner.has("staffId") ? null : store.one("staff", "staff_Id", partner.get("staffId").getAsInt());
            JsonObject row = new JsonObject();
            row.add("org_Id", store.school().get("orgId"));
            row.addProperty("to_Login_Id", entry.getKey());
            row.addProperty("to_staff_name", partner == null ? "" : partner.get("staffname").getAsString());
            row.addProperty("photo", staff == null ? "" : staff.get("photo").getAsString());
            String text = entry.getValue().get("message").getAsString();
            row.addProperty("last_Message", text.isEmpty() ? entry.getValue().get("file_Name").getAsString() : text);
            row.add("last_Date", entry.getValue().get("created_Date"));
            rows.add(0, row);
        }
        return rows;
    }

    /** A section's circulars, or the conversation between the user and one person, oldest first. */
    public List<JsonObject> getMessages(Request request) {
        int sectionId = request.intParam("sectionId");
        if (sectionId != 0) {
            return store.where("messages", "section_Id", sectionId);
        }
        int me = request.intParam("loginId");
        int partner = partner(request.intParam("toLoginId"), request.intParam("toStaffId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : store.where("messages", "section_Id", 0)) {
            int from = message.get("from_Login_Id").getAsInt();
            int to = message.get("to_Login_Id").getAsInt();
            if ((from == me && to == partner) || (from == partner && to == me)) {
                rows.add(message);
            }
        }
        return rows;
    }

    /** Stores a circular (section_Id set) or a message to one person, with its file if one came. */
    public List<JsonObject> sendMessage(Request request) {
        JsonObject body = com.google.gson.JsonParser.parseString(request.param("data")).getAsJsonObject();
        JsonObject sender = store.one("users", "loginId", body.get("from_Login_Id").getAsInt());
        JsonObject row = new JsonObject();
        row.add("org_Id", body.get("org_Id"));
        row.add("academic_Id", body.get("academic_Id"));
        row.addProperty("section_Id", value(body, "section_Id"));
        row.add("from_Login_Id", body.get("from_Login_Id"));
        row.addProperty("to_Login_Id", partner(value(body, "to_Login_Id"), value(body, "to_Staff_Id")));
        row.addProperty("sender_Name", sender == null ? "" : sender.get("staffname").getAsString());
        row.addProperty("message", body.has("message") ? body.get("message").getAsString() : "");
        row.addProperty("file_Name", "");
        row.addProperty("file_Url", "");
        row.addProperty("created_Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        row = store.insert("messages", "message_Id", row);
        if (request.file("Content") != null) {
            String path = "Group/" + row.get("org_Id").getAsString() + "/Messages/" + row.get("message_Id").getAsInt() + "/" + request.fileName("Content");
            store.saveFile(path, request.file("Content"));
            synchronized (store) {
                row.addProperty("file_Name", request.fileName("Content"));
                row.addProperty("file_Url", path);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    /** The login of the person written to: given, or the login of the staff member given. */
    private int partner(int loginId, int staffId) {
        JsonObject user = loginId != 0 || staffId == 0 ? null : store.one("users", "staffId", staffId);
        return user == null ? loginId : user.get("loginId").getAsInt();
    }

    private static int value(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /** "yyyy-MM" of the month and year asked for. */
    private static String month(Request request) {
        return String.format("%04d-%02d", request.intParam("year"), request.intParam("month"));
    }
}
