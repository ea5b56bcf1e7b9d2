/*
 * Stand-in for the app's backend database (the tables behind the app server's
 * ServiceAppUsuario/ServiceAppResposta/ServiceAppEnvio services). Part of the server replacement in
 * stubs/server: each table is one JSON file (an array of records) in the tables folder of the
 * working copy of a data folder; writes go back to that file.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The tables of one run: tables/&lt;Name&gt;.json files, names looked up without regard to case. */
public class TableStore {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();

    private final Path folder;
    /** lower-case name → table name as spelled by its file */
    private final Map<String, String> names = new HashMap<>();
    private final Map<String, JsonArray> cache = new HashMap<>();

    public TableStore(Path folder) throws IOException {
        this.folder = folder;
        Files.createDirectories(folder);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                name = name.substring(0, name.length() - ".json".length());
                names.put(name.toLowerCase(Locale.ROOT), name);
            }
        }
    }

    public synchronized boolean exists(String table) {
        return names.containsKey(table.toLowerCase(Locale.ROOT));
    }

    /** The records of a table (live, callers change them under this store's lock), null when there is no such table. */
    public synchronized JsonArray rows(String table) throws IOException {
        String name = names.get(table.toLowerCase(Locale.ROOT));
        if (name == null) {
            return null;
        }
        JsonArray rows = cache.get(name);
        if (rows == null) {
            String text = new String(Files.readAllBytes(folder.resolve(name + ".json")), StandardCharsets.UTF_8);
            JsonElement element = text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text);
            if (element.isJsonArray()) {
                rows = element.getAsJsonArray();
            } else {
                // a table file holding one record
                rows = new JsonArray();
                rows.add(element);
            }
            cache.put(name, rows);
        }
        return rows;
    }

    /** The records of a table, created empty when it does not exist yet. */
    public synchronized JsonArray rowsOrCreate(String table) throws IOException {
        if (!exists(table)) {
            names.put(table.toLowerCase(Locale.ROOT), table);
            cache.put(table, new JsonArray());
            save(table);
        }
        return rows(table);
    }

    /** Writes a table back to its file. */
    public synchronized void save(String table) throws IOException {
        String name = names.get(table.toLowerCase(Locale.ROOT));
        JsonArray rows = cache.get(name);
        if (rows != null) {
            Files.write(folder.resolve(name + ".json"), GSON.toJson(rows).getBytes(StandardCharsets.UTF_8));
        }
    }
}
