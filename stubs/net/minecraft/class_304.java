// Stand-in for Minecraft's key binding (not the real thing): counts the presses of its key.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_304 {
    private static final List<class_304> REGISTERED = new CopyOnWriteArrayList<>();

    private final int code;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    /** True once for each press of the key since the last call. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public static void register(class_304 binding) {
        REGISTERED.add(binding);
    }

    /** What the host calls for a key press, by its GLFW code, with no screen open. */
    public static void press(int code) {
        for (class_304 binding : REGISTERED) {
            if (binding.code == code) binding.presses++;
        }
    }
}
