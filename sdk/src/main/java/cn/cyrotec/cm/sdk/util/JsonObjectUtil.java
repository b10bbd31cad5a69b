/*
 * Round-trips any object through JSON text with a fresh Gson to get a mutable JsonObject tree.
 */
package cn.cyrotec.cm.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonObjectUtil {
    public static JsonObject object2JsonObject(Object object) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(object);
        // Throws if the object serializes to something other than a JSON object, such as an array
        // or a primitive.
        return JsonParser.parseString(jsonString).getAsJsonObject();
    }
}
