package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Admin records, transport, registration, students and staff.
 */
public class Records {
    private final Store store;

    Records(Store store) {
        this.store = store;
    }

    /** Open enquiries (not admitted yet) and how many of them hold a blocked seat. */
    public JsonObject getstatusenquiry(Request request) {
        JsonObject row = new JsonObject();
        row.addProperty("enquiry", enquiries(0, false).size());
        row.addProperty("seat_blocked", store.where("enquiries", "status", "SEAT_BLOCKED").size());
        return Store.wrap(List.of(row));
    }

    /** Per class: its open enquiries (registrations) and its admissions. */
    public JsonObject getclassWiseRegistration(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject schoolClass : store.table("classes")) {
            int classId = schoolClass.get("class_Id").getAsInt();
            JsonObject row = schoolClass.deepCopy();
            row.addProperty("registration", enquiries(classId, false).size());
            row.addProperty("admission", enquiries(classId, true).size());
            rows.add(row);
        }
        return Store.wrap(rows);
    }

    /** One class's names: admitted, and registered but not admitted. */
    public JsonObject getenquiryName(Request request) {
        int classId = request.intParam("classId");
        JsonObject answer = new JsonObject();
        answer.add("AdmissionName", new Gson().toJsonTree(enquiries(classId, true)));
        answer.add("RegistrationName", new Gson().toJsonTree(enquiries(classId, false)));
        return answer;
    }

    /** Enquiries of a class (0: every class), admitted or not. */
    private List<JsonObject> enquiries(int classId, boolean admitted) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject enquiry : store.table("enquiries")) {
            if ((classId == 0 || enquiry.get("class_Id").getAsInt() == classId)
                    && "ADMITTED".equals(enquiry.get("status").getAsString()) == admitted) {
                rows.add(enquiry);
            }
        }
        return rows;
    }

    public JsonObject getTransportRouteDetails(Request request) {
        return Store.wrap(counted("transportRoutes", "route_Id"));
    }

    public JsonObject getTransportRouteStudentsName(Request request) {
        return Store.wrap(riders("route_Id", request.intParam("routeId")));
    }

    /** Per area (boarding point): its route and the students who board there. */
    public JsonObject getareaWiseModal(Request request) {
        List<JsonObject> rows = counted("transportPoints", "point_Id");
        for (JsonObject row : rows) {
            row.add("route_Name", store.one("transportRoutes", "route_Id", row.get("route_Id").getAsInt()).get("route_Name"));
        }
        return Store.wrap(rows);
    }

    public JsonObject getareaDetailModal(Request request) {
        return Store.wrap(riders("point_Id", request.intParam("pointId")));
    }

    /** Per class-section: how many of its students use the transport. */
    public JsonObject getclassWiseModal(Request request) {
        List<JsonObject> rows = counted("sections", "section_Id");
        for (JsonObject row : rows) {
            row.add("className", store.className(row));
        }
        return Store.wrap(rows);
    }


    public JsonObject getclassDetailModal(Request request) {
        return Store.wrap(riders("class_Id", request.intParam("classId"), "section_Id", request.intParam("sectionId")));
    }

    /** Each row of a table, with the number of transport students whose idKey is the row's. */
    private List<JsonObject> counted(String table, String idKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : store.table(table)) {
            JsonObject row = item.deepCopy();
            row.addProperty("studentCount", riders(idKey, item.get(idKey).getAsInt()).size());
            rows.add(row);
        }
        return rows;
    }

    /** The students who use the transport, with route and point, whose keys hold the values given. */
    private List<JsonObject> riders(Object... keyValues) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ride : store.table("studentTransport")) {
            JsonObject row = student(ride.get("student_Id").getAsInt());
            JsonObject point = store.one("transportPoints", "point_Id", ride.get("point_Id").getAsInt());
            row.add("point_Id", point.get("point_Id"));
            row.add("point_Name", point.get("point_Name"));
            row.add("route_Id", point.get("route_Id"));
            row.add("route_Name", store.one("transportRoutes", "route_Id", point.get("route_Id").getAsInt()).get("route_Name"));
            boolean matches = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                matches &= row.get((String) keyValues[i]).getAsInt() == (int) keyValues[i + 1];
            }
            if (matches) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A student's row with the name, class and section names the app shows. */
    private JsonObject student(int studentId) {
        JsonObject row = store.one("students", "student_Id", studentId).deepCopy();
        row.add("studentName", row.get("studName"));
        row.add("className", store.className(row));
        row.add("sectionName", store.one("sections", "section_Id", row.get("section_Id").getAsInt()).get("sectionName"));
        return row;
    }

    public JsonObject getstudentNamesModel(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : store.where("students", "class_Id", request.intParam("classId"),
                "section_Id", request.intParam("sectionId"), "branch_Id", request.intParam("branchId"))) {
            rows.add(student(student.get("student_Id").getAsInt()));
        }
        return Store.wrap(rows);
    }

    public JsonObject getstudentDetailModal(Request request) {
        return Store.wrap(List.of(student(request.intParam("studentId"))));
    }

    public JsonObject getstaffDetailModal(Request request) {
        return Store.wrap(store.where("staff", "staff_Id", request.intParam("staffId")));
    }

    /** The sections whose class teacher the staff member is. */
    public JsonObject getClassTeacher(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject section : store.where("sections", "classTeacherStaffId", request.intParam("staffId"))) {
            rows.add(store.sectionDatum(section));
        }
        return Store.wrap(rows);
    }
}
