// Small working replacement for the Firebase Realtime Database, which cannot be had here: one JSON
// tree for the process, kept with Gson and addressed by '/'-separated paths.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Holds one in-memory JSON tree per process, unlike Firebase, which syncs with its servers; read
 * deep-copies a path's node, and write creates missing parents and deletes a key on JSON null.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private JsonElement root = JsonNull.INSTANCE;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized JsonElement read(String path) {
        JsonElement node = root;
        for (String name : names(path)) {
            if (!node.isJsonObject()) {
                return JsonNull.INSTANCE;
            }
            node = node.getAsJsonObject().get(name);
            if (node == null) {
                return JsonNull.INSTANCE;
            }
        }
        return node.deepCopy();
    }

    synchronized void write(String path, JsonElement value) {
        String[] names = names(path);
        if (names.length == 0) {
            root = value;
            return;
        }
        if (!root.isJsonObject()) {
            root = new JsonObject();
        }
        JsonObject parent = root.getAsJsonObject();
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement child = parent.get(names[i]);
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                parent.add(names[i], child);
            }
            parent = child.getAsJsonObject();
        }
        if (value.isJsonNull()) {
            parent.remove(names[names.length - 1]);
        } else {
            parent.add(names[names.length - 1], value);
        }
    }

    private static String[] names(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
