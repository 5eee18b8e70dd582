/*
 * Wraps one shared Gson instance for converting JSON text to beans, lists and string maps and
 * back, and for reading a single top-level field. On a parse failure, getFieldValue,
 * parseJsonToBean and parseJsonToList return null, while parseJsonToMap lets the exception reach
 * its caller.
 */
package com.elrotia.hlj.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson 解析工具
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    /**
     * 取JSON对象中某个字段的值：基本类型返回其文本，对象和数组返回JSON文本；没有该字段或不是JSON对象时返回null
     */
    public static String getFieldValue(String json, String field) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement root = new JsonParser().parse(json);
            if (!root.isJsonObject()) {
                return null;
            }
            // Only top-level keys are looked up, so nested fields are not searched.
            JsonElement element = ((JsonObject) root).get(field);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            // For {"n":5,"o":{"a":1}}, field "n" gives "5" and field "o" gives the JSON text
            // {"a":1}. A key with an explicit null value returns null, just like a missing key.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按 TypeToken 给出的列表类型解析，调用方自行转换元素类型
     */
    public static List parseJsonToList(String json, Type type) {
        // The raw List return means the caller must cast its elements to the type the Type
        // argument described.
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseListToJson(List<?> list) {
        return gson.toJson(list);
    }

    public static String parseMapToJson(Map<String, String> map) {
        return gson.toJson(map);
    }

    public static HashMap<String, String> parseJsonToMap(String json) {
        return gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }
}
