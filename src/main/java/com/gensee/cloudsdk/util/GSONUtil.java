/*
 * Null-tolerant accessors over Gson's JsonObject and JsonArray that return defaults instead of
 * throwing when the container or key is missing.
 */
package com.gensee.cloudsdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GSONUtil {

    /**
     * Returns "" for a null object, a missing key or an explicit JSON null. A number value comes
     * back as its text, so 5 gives "5".
     */
    public static String getString(JsonObject jsonObject, String key) {
        if (null == jsonObject || !jsonObject.has(key)) {
            return "";
        }
        JsonElement jsonElement = jsonObject.get(key);
        if (jsonElement.isJsonNull()) {
            return "";
        }
        return jsonElement.getAsString();
    }

    /**
     * Returns 0 for a null object or a missing key. A key present with JSON null or a non-numeric
     * string is not screened out and reaches getAsInt, which throws.
     */
    public static int getInt(JsonObject jsonObject, String key) {
        if (null == jsonObject) {
            return 0;
        }
        if (jsonObject.has(key)) {
            return jsonObject.get(key).getAsInt();
        }

        return 0;
    }

    public static long getLong(JsonObject jsonObject, String key) {
        if (null == jsonObject) {
            return 0;
        }
        if (jsonObject.has(key)) {
            return jsonObject.get(key).getAsLong();
        }

        return 0;
    }

    public static JsonObject getObj(JsonObject jsonObject, String key) {
        if (null == jsonObject || !jsonObject.has(key)) {
            return null;
        }
        return jsonObject.get(key).getAsJsonObject();
    }

    public static JsonArray getArray(JsonObject jsonObject, String key) {
        if (null == jsonObject || !jsonObject.has(key)) {
            return null;
        }
        return jsonObject.get(key).getAsJsonArray();
    }

    /**
     * Parses text into a JsonObject. Returns null on malformed input or on input that is not a
     * JSON object.
     */
    public static JsonObject fromJson(String content) {
        JsonObject jsonResp = null;
        try {
            Gson gson = new Gson();
            jsonResp = gson.fromJson(content, JsonObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonResp;
    }

    /**
     * Returns null for a null array or for pos at or past the end. The element at pos must be an
     * object, otherwise getAsJsonObject throws.
     */
    public static JsonObject fromArray(JsonArray jsonArray, int pos) {
        if (null == jsonArray || pos >= jsonArray.size()) {
            return null;
        }
        return jsonArray.get(pos).getAsJsonObject();
    }

    public static boolean getBoolean(JsonObject jsonObject, String key) {
        if (null == jsonObject) {
            return false;
        }
        if (jsonObject.has(key)) {
            return jsonObject.get(key).getAsBoolean();
        }
        return false;
    }
}
