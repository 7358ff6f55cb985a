/*
 * Holds a shared default Gson instance and a lookup that reads one string field from JSON text.
 */
package util;

import org.json.JSONObject;

public abstract class JsonUtils {
    public static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

    public static String getJsonString(String json, String key) {
        // Stays empty when the text fails to parse or the key is missing.
        String value = "";
        try {
            value = new JSONObject(json).getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
