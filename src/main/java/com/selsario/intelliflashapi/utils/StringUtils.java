package com.selsario.intelliflashapi.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;

public class StringUtils {

    // Throwable's own fields are skipped: Gson cannot open them on JDK 17, and the exception beans
    // carry their data in fields of their own.
    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == Throwable.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public static String stringify(Object object) {
        return gson.toJson(object);
    }

    public static <T> T unstringify(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The array takes an operation's arguments as a JSON array, so one argument goes as [arg].
     */
    public static String stringifyToHttpPostPayload(Object object) {
        return gson.toJson(Collections.singletonList(object));
    }
}
