package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * E-learning, text books, announcements and homework.
 */
public class Learning {
    private static final String[] URL_KEYS = {"AttachmentURL", "VideoDocTeachersNoteURL", "VideoURL", "ImageURL", "FileURL"};
    private final Store store;

    Learning(Store store) {
        this.store = store;
    }

    /** Copies of the rows with their file names turned into URLs of this server. */
    private static List<JsonObject> withUrls(Request request, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            for (String key : URL_KEYS) {
                if (copy.has(key) && !copy.get(key).getAsString().isEmpty() && !copy.get(key).getAsString().startsWith("http")) {
                    copy.addProperty(key, request.baseUrl() + copy.get(key).getAsString());
                }
            }
            out.add(copy);
        }
        return out;
    }

    /** The subjects of a class, with the branch asked for. */
    public List<JsonObject> getSubjectMasterDetailsforParent(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject subject : store.where("subjects", "class_Id", request.intParam("classId"))) {
            JsonObject row = new JsonObject();
            row.add("Subject_Id", subject.get("subject_Id"));
            row.add("Subject_Name", subject.get("subject_Name"));
            row.addProperty("Branch_Id", request.intParam("branchId"));
            rows.add(row);
        }
        return rows;
    }

    public List<JsonObject> getSubjectList(Request request) {
        return getSubjectMasterDetailsforParent(request);
    }

    public List<JsonObject> getChapterMasterDetails(Request request) {
        return store.where("chapters", "Subject_Id", request.intParam("subjectId"));
    }

    public List<JsonObject> getSubChapterMasterDetailselearning(Request request) {
        return store.where("subChapters", "Chapter_Id", request.intParam("chapterId"));
    }

    public List<JsonObject> getdoclist(Request request) {
        return withUrls(request, store.where("documents", "SubChapter_Id", request.intParam("subChapterId")));
    }

    public List<JsonObject> getvideolist(Request request) {
        return withUrls(request, store.where("videos", "SubChapter_Id", request.intParam("subChapterId")));
    }

    public List<JsonObject> GetTextBook(Request request) {
        return store.where("textBooks", "Subject_Id", request.intParam("subjectId"));
    }

    /** The pages of a text book, in page order. */
    public List<JsonObject> getTextBooklist(Request request) {
        List<JsonObject> pages = withUrls(request, store.where("textBookPages", "TextBook_Id", request.intParam("textBookId")));
        pages.sort(Comparator.comparingInt(page -> page.get("Page_No").getAsInt()));
        return pages;
    }

    public List<JsonObject> getAnnouncement(Request request) {
        return withUrls(request, store.where("announcements", "Subject_Id", request.intParam("subjectId")));
    }

    /** Every assignment of a section, oldest first. */
    public JsonObject getAssignmentForAdmin(Request request) {
        return Store.wrap(assignments(request, ""));
    }

    /** The assignments of a section created after lastDate ("yyyy-MM-ddTHH:mm:ss"), oldest first. */
    public JsonObject getAssignmentsFroAdmin(Request request) {
        return Store.wrap(assignments(request, request.param("lastDate") == null ? "" : request.param("lastDate")));
    }

    private List<JsonObject> assignments(Request request, String after) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : withUrls(request, store.where("assignments", "org_Id", request.intParam("orgId"),
                "academic_Id", request.intParam("academicId"), "section_Id", request.intParam("sectionId")))) {
            if (row.get("Created_Date").getAsString().compareTo(after) > 0) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(row -> row.get("Created_Date").getAsString()));
        return rows;
    }

    /** A new assignment (JSON part "assignment") with an optional file (part "Content"). */
    public JsonObject sendAssignment(Request request) {
        JsonObject row = JsonParser.parseString(request.param("assignment")).getAsJsonObject();
        if (!row.has("Title") || row.get("Title").getAsString().trim().isEmpty()) {
            JsonObject answer = Store.wrap(new ArrayList<>());
            answer.addProperty("ResponseStatus", "False");
            answer.addProperty("ResponseMessage", "Title is required");
            return answer;
        }
        String fileName = request.fileName("Content");
        row.addProperty("FileName", fileName == null ? "" : fileName);
        row.addProperty("FileURL", "");
        if (fileName != null) {
            String path = "assignments/" + System.nanoTime() + "/" + fileName;
            store.saveFile(path, request.file("Content"));
            row.addProperty("FileURL", path);
        }
        row.addProperty("Created_Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        List<JsonObject> rows = new ArrayList<>();
        rows.add(store.insert("assignments", "Assignment_Id", row));
        return Store.wrap(withUrls(request, rows));
    }
}
