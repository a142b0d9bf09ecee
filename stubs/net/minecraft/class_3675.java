// Stand-in for Minecraft's input utilities (not the real thing): the kinds of input a key binding takes.
package net.minecraft;

public final class class_3675 {
    public enum class_307 {
        /** The keyboard. */
        field_1668
    }
}
