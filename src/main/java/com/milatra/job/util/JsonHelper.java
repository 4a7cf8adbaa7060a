/*
 * Reads a JSON array into a list of beans with Gson. The list is a mutable ArrayList.
 */
package com.milatra.job.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonHelper {
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
