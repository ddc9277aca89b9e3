/*
 * Stand-in for Firebase's DataSnapshot: the tree stored at a path when it was read, mapped back
 * to the asked type with Gson; null when nothing was stored there.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
