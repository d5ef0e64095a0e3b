package com.selsario.intelliflashapi.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class GsonUtils {

    public static  <T> T readJsonFromFile(Class<T> cls, String file) throws IOException {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        // The file must be on the classpath as a plain file on disk, or this throws before
        // reading.
        File configFile = new File(GsonUtils.class.getClassLoader().getResource(file).getFile());
        try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
            // Gson returns null for an empty file.
            return gson.fromJson(reader, cls);
        }
    }
}
