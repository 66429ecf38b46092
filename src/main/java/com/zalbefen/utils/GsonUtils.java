package com.zalbefen.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON parsing with one shared Gson. */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
