package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data: tables of JSON rows seeded from seed.json, and the uploaded files.
 */
public class Store {
    private final JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized JsonObject school() {
        return data.getAsJsonObject("school");
    }

    /** The rows of a table, a new empty one if the seed has none. */
    public synchronized List<JsonObject> table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray(name)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The rows whose keys hold the given values: where("students", "class_Id", 1, ...). */
    public synchronized List<JsonObject> where(String name, Object... keyValues) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (matches(row, keyValues)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public synchronized JsonObject one(String name, Object... keyValues) {
        List<JsonObject> rows = where(name, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean matches(JsonObject row, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            JsonElement value = row.get((String) keyValues[i]);
            if (value == null || value.isJsonNull() || !value.getAsString().equals(String.valueOf(keyValues[i + 1]))) {
                return false;
            }
        }
        return true;
    }

    /** The name of the class that a row's class_Id names. */
    public synchronized JsonElement className(JsonObject row) {
        return one("classes", "class_Id", row.get("class_Id").getAsInt()).get("class_Name");
    }

    /** A section with its class name, as the app's list of a teacher's sections reads it. */
    public synchronized JsonObject sectionDatum(JsonObject section) {
        JsonObject row = new JsonObject();
        row.add("classId", section.get("class_Id"));
        row.add("branchId", section.get("branch_Id"));
        row.add("sectionId", section.get("section_Id"));
        row.add("className", className(section));
        row.add("sectionName", section.get("sectionName"));
        return row;
    }

    /** Adds a row, giving it the next number under idKey, and returns it. */
    public synchronized JsonObject insert(String name, String idKey, JsonObject row) {
        int next = 1;
        for (JsonObject existing : table(name)) {
            if (existing.has(idKey)) {
                next = Math.max(next, existing.get(idKey).getAsInt() + 1);
            }
        }
        row.addProperty(idKey, next);
        data.getAsJsonArray(name).add(row);
        return row;
    }

    public synchronized void remove(String name, JsonObject row) {
        data.getAsJsonArray(name).remove(row);
    }

    public synchronized void saveFile(String path, byte[] content) {
        uploads.put(path, content);
    }

    /** An uploaded file, else one shipped under resources/files, else null. */
    public synchronized byte[] readFile(String path) {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        try (InputStream in = Store.class.getResourceAsStream("/files/" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The wrapper most calls answer with: ResponseCode "0", ResponseStatus "True" and the rows. */
    public static JsonObject wrap(Object rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResponseCode", "0");
        answer.addProperty("ResponseStatus", "True");
        answer.addProperty("ResponseMessage", "Success");
        answer.add("data", new com.google.gson.Gson().toJsonTree(rows));
        return answer;
    }
}
