/*
 * Backend stand-in for the app's PHP web service: JSON reading and writing. Request JSON becomes
 * plain Java values (Map, List, String; numbers and booleans as their text), answers are written
 * with Gson.
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                m.put(en.getKey(), toJava(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(toJava(x));
            return l;
        }
        return e.getAsString();
    }

    /** Parses JSON text; text that is not JSON gives null. */
    static Object parse(String text) {
        try {
            return toJava(JsonParser.parseString(text));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String write(Object o) {
        return GSON.toJson(o);
    }
}
