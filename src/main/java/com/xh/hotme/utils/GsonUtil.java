/*
 * Wraps one shared Gson, which getGson builds lazily with serializeNulls so that null fields are
 * written as JSON null. It converts objects to JSON and back into single objects, string-keyed
 * maps and lists.
 */
package com.xh.hotme.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class GsonUtil {

  public static String toJson(Object pojo) {
    Gson gson = getGson();
    return gson != null ? gson.toJson(pojo) : null;
  }

  /**
   * Any parse error is swallowed and yields null.
   */
  public static <T> T fromJson(String jsonString, Class<T> classOfT) {
    Gson gson = getGson();
    T model = null;
    try {
      model = gson != null ? gson.fromJson(jsonString, classOfT) : null;
    } catch (Exception e) {
    }
    return model;
  }

  public static <T> Map<String, T> fromJsonToMap(String jsonString, Class<T> classOfT) {
    Gson gson = getGson();
    if (gson != null) {
      // The Map<String, T> type is built at runtime because T is erased and a class literal alone
      // can't describe it. Parse errors propagate to the caller.
      Type type = TypeToken.getParameterized(Map.class, String.class, classOfT).getType();
      return gson.fromJson(jsonString, type);
    } else {
      return null;
    }
  }

  public static <T> ArrayList<T> fromJsonToList(String jsonString, Class<T> classOfT) {
    ArrayList<T> list = new ArrayList<>();
    Gson gson = getGson();
    JsonParser jsonParser = new JsonParser();
    // Throws if the text isn't a JSON array. Each element is converted separately with classOfT.
    JsonArray jsonArray = jsonParser.parse(jsonString).getAsJsonArray();
    for (final JsonElement jsonElement : jsonArray) {
      list.add(gson.fromJson(jsonElement, classOfT));
    }
    return list;
  }

  public static Gson getGson() {
    if (gson == null) {
      gson = new GsonBuilder().serializeNulls().create();
    }
    return gson;
  }

  /**
   * Public and mutable, so assigning it replaces the instance that every method here uses.
   */
  public static Gson gson;
}
