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
            int classId = section.get("class_Id").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("class_Id", classId);
            row.add("class_Name", store.one("classes", "class_Id", classId).get("class_Name"));
            row.add("section_Id", section.get("section_Id"));
            row.add("branch_Id", section.get("branch_Id"));
            row.add("sectionName", section.get("sectionName"));
            row.addProperty("TotalNoOfStudent", store.where("students", "section_Id", section.get("section_Id").getAsInt()).size());
            rows.add(row);
        }
        return Store.wrap(rows);
    }
}
