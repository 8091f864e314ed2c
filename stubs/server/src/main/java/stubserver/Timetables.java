package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Timetables, periods, branches, sections, subjects and live classes.
 */
public class Timetables {
    private final Store store;

    Timetables(Store store) {
        this.store = store;
    }

    /** The periods of each weekday of a class; a class with none set answers ResponseStatus "False". */
    public JsonObject getperiodcount(Request request) {
        JsonObject periods = store.one("periods", "class_Id", request.intParam("classId"));
        JsonObject answer = Store.wrap(periods == null ? List.of() : List.of(periods));
        if (periods == null) {
            answer.addProperty("ResponseCode", "1");
            answer.addProperty("ResponseStatus", "False");
            answer.addProperty("ResponseMessage", "No periods set for this class");
        }
        return answer;
    }

    /** Timetable entries of the given branch, class, section and teacher (0 = any), with their names. */
    public List<JsonObject> getAdminTimeTableDetails(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : store.table("timetable")) {
            if (given(entry, request, "branch_Id", "branchId", "class_Id", "classId", "section_Id", "sectionId", "staff_Id", "staffId")) {
                JsonObject row = entry.deepCopy();
                row.add("Subject_Name", store.one("subjects", "subject_Id", entry.get("subject_Id").getAsInt()).get("subject_Name"));
                row.add("Staff_Name", store.one("staff", "staff_Id", entry.get("staff_Id").getAsInt()).get("staff_name"));
                row.add("class_Name", store.className(entry));
                row.add("sectionName", store.one("sections", "section_Id", entry.get("section_Id").getAsInt()).get("sectionName"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The branches that have sections of the class; only the user's own branch when one is given. */
    public List<JsonObject> getbranchDetail(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject branch : store.table("branches")) {
            if (given(branch, request, "branch_Id", "branchId")
                    && store.one("sections", "class_Id", request.intParam("classId"), "branch_Id", branch.get("branch_Id").getAsInt()) != null) {
                rows.add(branch);
            }
        }
        return rows;
    }

    /** The sections of the class in the branch (one of them when sectionId is given). */
    public List<JsonObject> getSectionDetailsFeeCollection(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject section : store.where("sections", "class_Id", request.intParam("classId"), "branch_Id", request.intParam("branchId"))) {
            if (given(section, request, "section_Id", "sectionId")) {
                rows.add(section);
            }
        }
        return rows;
    }

    /** The subjects taught in the class. */
    public List<JsonObject> getSubject(Request request) {
        return store.where("subjects", "class_Id", request.intParam("classId"));
    }

    /** Stores the live class that AddLiveClassActivity sends (mode "AddLiveClass"); answers 1 when stored. */
    public int CRUDLiveClass(Request request) {
        JsonObject row = request.json().getAsJsonObject();
        if (!row.has("mode") || !"AddLiveClass".equals(row.remove("mode").getAsString())) {
            return 0;
        }
        store.insert("liveClasses", "LiveClass_Id", row);
        return 1;
    }

    /** Whether the row holds each id the request gives: pairs of row key and parameter, 0 = any. */
    private static boolean given(JsonObject row, Request request, String... keyParams) {
        for (int i = 0; i < keyParams.length; i += 2) {
            int value = request.intParam(keyParams[i + 1]);
            if (value != 0 && row.get(keyParams[i]).getAsInt() != value) {
                return false;
            }
        }
        return true;
    }
}
