// Stand-in for Minecraft's item (not the real thing): an item is its display name.
package net.minecraft;

public class class_1792 {
    private final class_2561 name;

    public class_1792(class_2561 name) {
        this.name = name;
    }

    /** The display name. */
    public class_2561 method_7848() {
        return name;
    }
}
