// Part of the backend stand-in (stubs/backend; the app's server can't be had): the state it keeps, seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The backend's state: named collections of JSON records (seed.json's "collections"), each with a numeric id. */
class Store {
    private final Map<String, List<JsonObject>> cols = new HashMap<>();
    /** Per collection, the other field names its id goes by in the app's beans (seed.json's "idAliases"). */
    private final Map<String, List<String>> aliases = new HashMap<>();
    private long nextId = 1000, nextSeq = 1000;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("idAliases").entrySet()) {
            List<String> l = new ArrayList<>();
            for (JsonElement a : e.getValue().getAsJsonArray()) l.add(a.getAsString());
            aliases.put(e.getKey(), l);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet())
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                String id = str(o.getAsJsonObject().get("id"));
                if (id.matches("\\d{1,5}")) nextId = Math.max(nextId, Long.parseLong(id));
            }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet())
            for (int i = e.getValue().getAsJsonArray().size() - 1; i >= 0; i--)
                add(e.getKey(), e.getValue().getAsJsonArray().get(i).getAsJsonObject()); // first listed = newest
    }

    synchronized List<JsonObject> all(String col) {
        return cols.computeIfAbsent(col, k -> new ArrayList<>());
    }

    /** The record whose id (or an alias of it) equals the value. */
    synchronized JsonObject get(String col, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : all(col)) {
            if (id.equals(str(o.get("id")))) return o;
            for (String a : aliases.getOrDefault(col, new ArrayList<>())) if (id.equals(str(o.get(a)))) return o;
        }
        return null;
    }

    synchronized JsonObject find(String col, String field, String value) {
        for (JsonObject o : all(col)) if (value.equals(str(o.get(field)))) return o;
        return null;
    }

    /** Stores the record, giving it an id (kept if the seed has one), its aliases and a sequence. */
    synchronized JsonObject add(String col, JsonObject o) {
        String id = str(o.get("id"));
        if (id.isEmpty()) {
            for (String a : aliases.getOrDefault(col, new ArrayList<>())) if (id.isEmpty()) id = str(o.get(a));
            if (id.isEmpty()) id = String.valueOf(++nextId);
        }
        o.addProperty("id", id);
        for (String a : aliases.getOrDefault(col, new ArrayList<>())) o.addProperty(a, id);
        if (!o.has("sequence")) o.addProperty("sequence", ++nextSeq);
        o.addProperty("seqence", o.get("sequence").getAsLong());
        all(col).add(o);
        return o;
    }

    synchronized boolean remove(String col, JsonObject o) {
        return all(col).remove(o);
    }

    synchronized long seq() {
        return ++nextSeq;
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            return s.endsWith(".0") && e.getAsJsonPrimitive().isNumber() ? s.substring(0, s.length() - 2) : s;
        }
        return e.toString();
    }

    static double num(JsonElement e) {
        try {
            String s = str(e);
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }
}
