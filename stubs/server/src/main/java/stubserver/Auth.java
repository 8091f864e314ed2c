/*
 * Reads users and students from the Store. signIn answers the matching user without its password,
 * adding the school's orgId and academicId. getStudentList joins each child to its section and
 * class names.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in and the children of a parent.
 */
public class Auth {
    private final Store store;

    Auth(Store store) {
        this.store = store;
    }

    /** The user whose name and password match, as a one-entry list; an empty list otherwise. */
    public List<JsonObject> signIn(Request request) {
        List<JsonObject> answer = new ArrayList<>();
        JsonObject user = store.one("users", "userName", request.param("userName"), "password", request.param("password"));
        if (user != null) {
            JsonObject entry = user.deepCopy();
            entry.remove("password");
            entry.add("orgId", store.school().get("orgId"));
            entry.add("academicId", store.school().get("academicId"));
            answer.add(entry);
        }
        return answer;
    }

    public JsonObject getStudentList(Request request) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject student : store.where("students", "parentLoginId", request.intParam("loginId"))) {
            JsonObject section = store.one("sections", "section_Id", student.get("section_Id").getAsInt());
            JsonObject child = new JsonObject();
            child.add("orgId", store.school().get("orgId"));
            child.add("academicId", store.school().get("academicId"));
            child.add("studentId", student.get("student_Id"));
            child.add("classId", student.get("class_Id"));
            child.add("sectionId", student.get("section_Id"));
            child.add("branchId", student.get("branch_Id"));
            child.add("studName", student.get("studName"));
            child.add("className", store.className(student));
            child.add("sectionName", section.get("sectionName"));
            children.add(child);
        }
        return Store.wrap(children);
    }
}
