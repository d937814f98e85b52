/*
 * Static helpers that persist one object per class as JSON through the shared Json.mapper. The
 * file comes from h.e.c and is named meatballgame. followed by the lowercase simple class name, so
 * PlayerData maps to meatballgame.playerdata. loadJson returns null when the file is missing or
 * cannot be read, and saveJson logs write failures instead of throwing.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.h;
import com.cydaro.meatball.screen.Json;

import java.io.IOException;

/**
 * Keeps one object as JSON in a local file named after its class, like meatballgame.progress.
 */
public abstract class JsonStorage<T> {
    private static a_2 file(Class<?> type) {
        return h.e.c("meatballgame." + type.getSimpleName().toLowerCase());
    }

    protected static <T> T loadJson(Class<T> type) {
        a_2 file = file(type);
        // A null result lets callers such as PlayerData fall back to a fresh default.
        if (!file.c()) return null;
        try {
            return Json.mapper.readValue(file.e(), type);
        } catch (IOException e) {
            h.a.log("JsonStorage", "Unable to read " + file.b, e);
            return null;
        }
    }

    protected static <T> void saveJson(Class<T> type, T value) {
        try {
            Json.mapper.writeValue(file(type).e(), value);
        } catch (IOException e) {
            h.a.log("JsonStorage", "Unable to save " + type.getSimpleName(), e);
        }
    }
}
