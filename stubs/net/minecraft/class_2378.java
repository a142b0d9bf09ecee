// Stand-in for Minecraft's registry (not the real thing): values by id, in registration order.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    /** What the host calls while the game starts. */
    public T register(class_2960 id, T value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    /** Every value, in registration order. */
    public Stream<T> method_10220() {
        return byId.values().stream();
    }

    /** The id of a value. */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** The value of an id, or empty for an unknown one. */
    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }
}
