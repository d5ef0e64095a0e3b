package com.selsario.intelliflashapi.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GsonUtils {

    public static  <T> T readJsonFromFile(Class<T> cls, String file) throws IOException {
        Gson gson = new GsonBuilder().create();

        // The file is read from the classpath, from a folder or a jar alike.
        InputStream configFile = GsonUtils.class.getClassLoader().getResourceAsStream(file);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(configFile))) {
            // Gson returns null for an empty file.
            return gson.fromJson(reader, cls);
        }
    }
}
