// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served by the
// registries reachable here. Written from the project's callers: one in-memory database per process;
// writes notify the listeners of the paths they touch, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The data tree and its listeners. The tree holds String, Boolean, Long, Double and TreeMap
 * nodes; a write copies the maps along its path, so a tree once read never changes.
 */
final class MemoryStore {

    private static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Keys that are whole numbers come first, in numeric order, then the others as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Long na = asIndex(a);
            Long nb = asIndex(b);
            if (na != null && nb != null) return na.compareTo(nb);
            if (na != null) return -1;
            if (nb != null) return 1;
            return a.compareTo(b);
        }
    };

    private static final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private Object root;
    private long lastPushTime;
    private long pushSequence;

    // ---- reads and writes ----

    synchronized String newPushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            pushSequence++;
        } else {
            lastPushTime = now;
            pushSequence = 0;
        }
        StringBuilder key = new StringBuilder();
        long time = lastPushTime;
        char[] timeChars = new char[8];
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        key.append(timeChars);
        // The last twelve characters count the pushes made within one millisecond, starting from
        // zero. Firebase fills them with random characters and increments those only within the
        // same millisecond.
        long seq = pushSequence;
        char[] seqChars = new char[12];
        for (int i = 11; i >= 0; i--) {
            seqChars[i] = PUSH_CHARS.charAt((int) (seq % 64));
            seq /= 64;
        }
        key.append(seqChars);
        return key.toString();
    }

    private static Object valueAt(Object tree, List<String> path) {
        Object node = tree;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of tree with value at path (null removes it and any maps it leaves empty). */
    @SuppressWarnings("unchecked")
    private static Object withValue(Object tree, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (tree instanceof Map) copy.putAll((Map<String, Object>) tree);
        String key = path.get(index);
        Object child = withValue(copy.get(key), path, index + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    Task<Void> set(List<String> path, Object value) {
        final Object stored = toNode(value);
        final Object before;
        final Object after;
        synchronized (this) {
            before = root;
            root = withValue(root, path, 0, stored);
            after = root;
        }
        final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        for (Registration r : registrations) {
            if (!related(r.path, path)) continue;
            Object oldValue = valueAt(before, r.path);
            Object newValue = valueAt(after, r.path);
            if (Objects.equals(oldValue, newValue)) continue;
            if (r.valueListener != null) {
                postValue(r, newValue);
            } else {
                postChildChanges(r, oldValue, newValue);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                done.setResult(null);
            }
        });
        return done.getTask();
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    // ---- listeners ----

    void addValueListener(List<String> path, ValueEventListener listener, boolean once) {
        Registration r = new Registration(path, listener, null);
        Object current;
        synchronized (this) {
            current = valueAt(root, path);
            if (!once) registrations.add(r);
        }
        postValue(r, current);
    }

    void addChildListener(List<String> path, ChildEventListener listener) {
        Registration r = new Registration(path, null, listener);
        Object current;
        synchronized (this) {
            current = valueAt(root, path);
            registrations.add(r);
        }
        postChildChanges(r, null, current);
    }

    /**
     * This drops the listener at every path it was registered on. Firebase's removeEventListener
     * removes only the registration made at the reference it is called on.
     */
    void removeListener(Object listener) {
        for (Registration r : registrations) {
            if (r.valueListener == listener || r.childListener == listener) registrations.remove(r);
        }
    }

    private void postValue(final Registration r, final Object value) {
        final DataSnapshot snapshot = new DataSnapshot(reference(r.path), value);
        main.post(new Runnable() {
            @Override
            public void run() {
                r.valueListener.onDataChange(snapshot);
            }
        });
    }

    private void postChildChanges(final Registration r, Object oldValue, Object newValue) {
        Map<String, Object> oldChildren = children(oldValue);
        Map<String, Object> newChildren = children(newValue);
        DatabaseReference parent = reference(r.path);
        for (Map.Entry<String, Object> e : oldChildren.entrySet()) {
            if (!newChildren.containsKey(e.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(parent.child(e.getKey()), e.getValue());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        r.childListener.onChildRemoved(snapshot);
                    }
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : newChildren.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(parent.child(e.getKey()), e.getValue());
            final String previousKey = previous;
            if (!oldChildren.containsKey(e.getKey())) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        r.childListener.onChildAdded(snapshot, previousKey);
                    }
                });
            } else if (!Objects.equals(oldChildren.get(e.getKey()), e.getValue())) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        r.childListener.onChildChanged(snapshot, previousKey);
                    }
                });
            }
            previous = e.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    private DatabaseReference reference(List<String> path) {
        return new DatabaseReference(this, String.join("/", path));
    }

    // ---- conversions ----

    /** Java value to tree node: plain values as they are, other objects through Gson. */
    static Object toNode(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number(((Number) value).doubleValue(), value);
        if (value instanceof Character) return value.toString();
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(e.getValue());
                if (child != null) map.put(checkKey(String.valueOf(e.getKey())), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection) return indexed(new ArrayList<Object>((Collection<?>) value));
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(Array.get(value, i));
            return indexed(list);
        }
        // Other objects map through Gson by field name. Firebase maps them through public getters
        // and fields and honors its own annotations, such as @PropertyName.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object indexed(List<Object> list) {
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (int i = 0; i < list.size(); i++) {
            Object child = toNode(list.get(i));
            if (child != null) map.put(String.valueOf(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object number(double d, Object original) {
        if (original instanceof Long || original instanceof Integer || original instanceof Short || original instanceof Byte) {
            return ((Number) original).longValue();
        }
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15) return (long) d;
        return d;
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                Object child = fromJson(e.getValue());
                if (child != null) map.put(checkKey(e.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) json) list.add(fromJson(e));
            return indexed(list);
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return number(p.getAsDouble(), p.getAsNumber() instanceof Long || p.getAsNumber() instanceof Integer ? p.getAsNumber() : null);
        return p.getAsString();
    }

    /** Tree node to plain Java: maps become HashMaps (copies), other values stay. */
    static Object toPlain(Object node) {
        // Maps with index keys (0, 1, 2...) come back as HashMaps here, while Firebase returns
        // such array-like children as a List.
        if (node instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) e.getKey(), toPlain(e.getValue()));
            }
            return copy;
        }
        return node;
    }

    static <T> T convert(Object node, Class<T> type) {
        if (node == null) return null;
        if (node instanceof Map) {
            if (type.isAssignableFrom(HashMap.class)) return type.cast(toPlain(node));
        } else if (type.isInstance(node)) {
            return type.cast(node);
        }
        return GSON.fromJson(GSON.toJsonTree(toPlain(node)), type);
    }

    /** Keys may not be empty nor hold '/', '.', '#', '$', '[' or ']'. */
    static String checkKey(String key) {
        // Control characters pass this check, though Firebase rejects them in keys.
        if (key.isEmpty() || key.matches(".*[/.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid key: " + key + ". Keys must not be empty or contain '/', '.', '#', '$', '[', or ']'");
        }
        return key;
    }

    private static Long asIndex(String key) {
        // Only non-negative keys of up to ten digits count as numbers here. Firebase also orders
        // negative integer keys numerically and limits numeric keys to the 32-bit integer range.
        if (key.isEmpty() || key.length() > 10) return null;
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c < '0' || c > '9' || (i == 0 && c == '0' && key.length() > 1)) return null;
        }
        return Long.parseLong(key);
    }
}
