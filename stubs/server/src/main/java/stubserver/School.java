package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's classes and sections.
 */
public class School {
    private final Store store;

    School(Store store) {
        this.store = store;
    }

    /** One row per section with its student count; with staffId, only that class teacher's. */
    public JsonObject getClassWiseStudents(Request request) {
        int staffId = request.intParam("staffId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject section : store.table("sections")) {
            if (staffId != 0 && section.get("classTeacherStaffId").getAsInt() != staffId) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("class_Id", section.get("class_Id"));
            row.add("class_Name", store.className(section));
            row.add("section_Id", section.get("section_Id"));
            row.add("branch_Id", section.get("branch_Id"));
            row.add("sectionName", section.get("sectionName"));
            row.addProperty("TotalNoOfStudent", store.where("students", "section_Id", section.get("section_Id").getAsInt()).size());
            rows.add(row);
        }
        return Store.wrap(rows);
    }

    /** Every staff member, for the staff list and to start a conversation. */
    public List<JsonObject> getStaffList(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject staff : store.table("staff")) {
            JsonObject row = staff.deepCopy();
            row.add("org_Id", store.school().get("orgId"));
            rows.add(row);
        }
        return rows;
    }

    /** The live classes of one subject in one class-section, with the subject's name. */
    public List<JsonObject> getLiveClass(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject liveClass : store.where("liveClasses", "Subject_Id", request.intParam("subjectId"),
                "class_Id", request.intParam("classId"), "section_id", request.intParam("sectionId"))) {
            JsonObject row = liveClass.deepCopy();
            row.add("Subject_Name", store.one("subjects", "subject_Id", liveClass.get("Subject_Id").getAsInt()).get("subject_Name"));
            rows.add(row);
        }
        return rows;
    }
}
