/*
 * Keeps a set of item ID strings in a static field and mirrors it to a pretty-printed JSON array
 * in the Fabric config directory. load() replaces the whole set from disk. The mutators change the
 * set and call save() right away, and the queries read it directly. load() should run before any
 * mutation, because a save beforehand writes out the empty starting set in place of the file's
 * entries.
 */
package com.meltabex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Disk-backed Set<String> persistence for the item-filter blacklist.
 * Config file: dontpickuptrash.json in the Fabric config directory.
 */
public class FilterConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Resolved once when the class is initialised, so the Fabric loader must be available the
     * first time any member here is touched.
     */
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("dontpickuptrash.json");

    /** In-memory blacklist of item IDs. */
    private static Set<String> blacklist = new LinkedHashSet<>();

    // -----------------------------------------------------------------------
    // Query
    // -----------------------------------------------------------------------

    public static Set<String> getBlacklist() {
        // Callers get a read-only view, so every change has to go through the methods below, which
        // also persist it.
        return Collections.unmodifiableSet(blacklist);
    }

    public static boolean isBlacklisted(String id) {
        return blacklist.contains(id);
    }

    // -----------------------------------------------------------------------
    // Mutations (each change is saved immediately)
    // -----------------------------------------------------------------------

    public static void toggleItem(String id) {
        // remove returns false when the ID was absent, so one call decides the branch: toggling an
        // absent ID adds it, and toggling it again removes it.
        if (!blacklist.remove(id)) {
            blacklist.add(id);
        }
        save();
    }

    public static void removeItem(String id) {
        blacklist.remove(id);
        save();
    }

    // -----------------------------------------------------------------------
    // Persistence
    // -----------------------------------------------------------------------

    public static void load() {
        File f = CONFIG_PATH.toFile();
        if (!f.exists()) {
            blacklist = new LinkedHashSet<>();
            return;
        }
        try (Reader r = new FileReader(f)) {
            // A LinkedHashSet target keeps the order of the JSON array, so IDs stay in insertion
            // order across reloads.
            Type t = new TypeToken<LinkedHashSet<String>>() {}.getType();
            LinkedHashSet<String> loaded = GSON.fromJson(r, t);
            // Gson returns null for an empty file, which falls back to an empty set.
            blacklist = (loaded != null) ? loaded : new LinkedHashSet<>();
        } catch (IOException | JsonParseException e) {
            // An unreadable file counts as empty; it is kept beside as .bak, so the next
            // mutation's save does not overwrite the player's entries.
            e.printStackTrace();
            f.renameTo(new File(f.getPath() + ".bak"));
            blacklist = new LinkedHashSet<>();
        }
    }

    public static void save() {
        // FileWriter replaces the file's previous contents, and a failed write is only logged,
        // leaving the in-memory set as it was.
        try (Writer w = new FileWriter(CONFIG_PATH.toFile())) {
            GSON.toJson(blacklist, w);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
