package com.cydeto.schoolyard.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** Reads the app's JSON assets. */
public final class AssetsUtils {
    private AssetsUtils() {
    }

    /** The asset's JSON text parsed with Gson into the given class. */
    public static <T> T getJsonObject(String assetName, Context context, Class<T> type) {
        try (InputStream in = context.getAssets().open(assetName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
