package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * Staff and student attendance, and the reports read from it. Records are kept per person and
 * date ("yyyy-MM-dd") in staffAttendance and studentAttendance, is_Present 1 or 0; a newer record
 * for the same person and date replaces the older one.
 */
public class Attendance {
    private final Store store;

    Attendance(Store store) {
        this.store = store;
    }

    /** Every staff member with the status saved for the date, present when none is saved. */
    public List<JsonObject> getstafftakeattendance(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject staff : store.table("staff")) {
            JsonObject row = withStatus("staffAttendance", "staff_Id", staff, request.param("date"));
            row.add("staff_No", staff.get("staff_No"));
            row.add("user_name", staff.get("staff_name"));
            rows.add(row);
        }
        return rows;
    }

    public boolean sendStaffattendance(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        save("staffAttendance", "staff_Id", body.get("staff_Id").getAsInt(), body);
        return true;
    }

    /** The staff members with a record on the date, with their status. */
    public JsonObject getdaystaffreport(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.where("staffAttendance", "date_Of_Attd", request.param("date"))) {
            JsonObject staff = store.one("staff", "staff_Id", record.get("staff_Id").getAsInt());
            JsonObject row = new JsonObject();
            row.add("staff_Id", staff.get("staff_Id"));
            row.add("staff_No", staff.get("staff_No"));
            row.add("staff_Name", staff.get("staff_name"));
            row.add("is_Present", record.get("is_Present"));
            rows.add(row);
        }
        return Store.wrap(rows);
    }

    /** Per staff member: the days present and absent in the academic year. */
    public List<JsonObject> getyearstaffreport(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject staff : store.table("staff")) {
            JsonObject row = new JsonObject();
            row.add("staff_Id", staff.get("staff_Id"));
            row.add("staff_No", staff.get("staff_No"));
            row.add("staff_Name", staff.get("staff_name"));
            count(row, store.where("staffAttendance", "staff_Id", staff.get("staff_Id").getAsInt(), "academic_Id", request.intParam("academicId")), null);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Per student of the class-section (or only studentId, when given): the days present and
     * absent in the month. Only the month is sent: it is the latest such month up to today.
     */
    public List<JsonObject> getmonthwisereport(Request request) {
        LocalDate today = LocalDate.now();
        int month = request.intParam("month");
        String prefix = YearMonth.of(month > today.getMonthValue() ? today.getYear() - 1 : today.getYear(), month) + "-";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : store.where("students", "class_Id", request.intParam("classId"), "section_Id", request.intParam("sectionId"))) {
            int studentId = student.get("student_Id").getAsInt();
            if (request.intParam("studentId") != 0 && request.intParam("studentId") != studentId) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("student_Id", studentId);
            row.add("student_Name", student.get("studName"));
            row.add("admission_No", student.get("admission_No"));
            count(row, store.where("studentAttendance", "student_Id", studentId), prefix);
            rows.add(row);
        }
        return rows;
    }

    /** The sections a user takes attendance for: an admin all, a staff member those of their class teaching. */
    public JsonObject getSectionDetails(Request request) {
        boolean admin = request.intParam("userTypeId") == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject section : store.table("sections")) {
            if (!admin && section.get("classTeacherStaffId").getAsInt() != request.intParam("staffId")) {
                continue;
            }
            rows.add(store.sectionDatum(section));
        }
        return Store.wrap(rows);
    }

    /** The students of a class-section with the status saved for the date, present when none is saved. */
    public List<JsonObject> getStudentAttendance(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : store.where("students", "class_Id", request.intParam("classId"), "section_Id", request.intParam("sectionId"))) {
            JsonObject row = withStatus("studentAttendance", "student_Id", student, request.param("date"));
            row.add("studName", student.get("studName"));
            row.add("admission_No", student.get("admission_No"));
            rows.add(row);
        }
        return rows;
    }

    /** One section's attendance for a date: {academic_Id, date_Of_Attd, students: [{student_Id, is_Present}]}. */
    public boolean sendStudentattendance(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        for (JsonElement element : body.getAsJsonArray("students")) {
            JsonObject record = element.getAsJsonObject();
            record.add("academic_Id", body.get("academic_Id"));
            record.add("date_Of_Attd", body.get("date_Of_Attd"));
            save("studentAttendance", "student_Id", record.get("student_Id").getAsInt(), record);
        }
        return true;
    }

    /** The students marked absent on the date, with class, section, branch and the father's mobile. */
    public List<JsonObject> getAbsentList(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.where("studentAttendance", "date_Of_Attd", request.param("date"), "is_Present", 0)) {
            JsonObject student = store.one("students", "student_Id", record.get("student_Id").getAsInt());
            JsonObject row = new JsonObject();
            row.add("student_Name", student.get("studName"));
            row.add("class_Name", store.className(student));
            row.add("section_Name", store.one("sections", "section_Id", student.get("section_Id").getAsInt()).get("sectionName"));
            row.add("branch_Name", store.one("branches", "branch_Id", student.get("branch_Id").getAsInt()).get("branch_Name"));
            row.add("mobile_number", student.get("father_Mob_No"));
            rows.add(row);
        }
        return rows;
    }

    /** A student's month, one entry per day: "P" present, "A" absent, "H" a Sunday without a record. */
    public List<JsonObject> getStudentMonthAttendance(Request request) {
        YearMonth month = YearMonth.of(request.intParam("year"), request.intParam("month"));
        List<JsonObject> rows = new ArrayList<>();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            LocalDate date = month.atDay(day);
            JsonObject record = store.one("studentAttendance", "student_Id", request.intParam("studentId"), "date_Of_Attd", date.toString());
            String status = record != null ? (record.get("is_Present").getAsInt() == 1 ? "P" : "A")
                    : date.getDayOfWeek() == DayOfWeek.SUNDAY ? "H" : null;
            if (status != null) {
                JsonObject row = new JsonObject();
                row.addProperty("date_Of_Attd", date.toString());
                row.addProperty("status", status);
                rows.add(row);
            }
        }
        return rows;
    }

    /** A row with the person's id and the is_Present saved for the date, 1 when none is saved. */
    private JsonObject withStatus(String table, String idKey, JsonObject person, String date) {
        JsonObject record = store.one(table, idKey, person.get(idKey).getAsInt(), "date_Of_Attd", date);
        JsonObject row = new JsonObject();
        row.add(idKey, person.get(idKey));
        row.addProperty("is_Present", record == null ? 1 : record.get("is_Present").getAsInt());
        return row;
    }

    /** Keeps one record per person and date. */
    private void save(String table, String idKey, int id, JsonObject record) {
        JsonObject old = store.one(table, idKey, id, "date_Of_Attd", record.get("date_Of_Attd").getAsString());
        if (old != null) {
            store.remove(table, old);
        }
        store.insert(table, "attendance_Id", record);
    }

    /** Adds present and absent: the records (with the date prefix, if given) with is_Present 1 and 0. */
    private static void count(JsonObject row, List<JsonObject> records, String datePrefix) {
        int present = 0;
        int absent = 0;
        for (JsonObject record : records) {
            if (datePrefix == null || record.get("date_Of_Attd").getAsString().startsWith(datePrefix)) {
                if (record.get("is_Present").getAsInt() == 1) {
                    present++;
                } else {
                    absent++;
                }
            }
        }
        row.addProperty("present", present);
        row.addProperty("absent", absent);
    }
}
