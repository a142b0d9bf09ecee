// Stand-in for Minecraft's screen (not the real thing): its children are text fields, the one
// clicked last has the keyboard.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_437 {
    protected final class_2561 title;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_342> children = new ArrayList<>();
    private class_342 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** What the client calls when it opens the screen. */
    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.textRenderer;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    /** Init: builds the children. */
    protected void method_25426() {
    }

    /** Removes every child. */
    protected void method_37067() {
        children.clear();
        focused = null;
    }

    /** Adds a child that is drawn and takes input. */
    protected <T extends class_342> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** Render: draws the background, then the children. */
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        method_25420(ctx, mx, my, delta);
        for (class_342 child : children) child.method_25394(ctx, mx, my, delta);
    }

    /** The background behind the screen. */
    public void method_25420(class_332 ctx, int mx, int my, float delta) {
        ctx.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** Mouse clicked: a click on a child focuses it, a click elsewhere unfocuses. */
    public boolean method_25402(double mx, double my, int button) {
        focused = children.stream().filter(c -> c.isMouseOver(mx, my)).findFirst().orElse(null);
        for (class_342 child : children) child.method_25365(child == focused);
        return focused != null;
    }

    /** Mouse dragged. */
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        return false;
    }

    /** Mouse released. */
    public boolean method_25406(double mx, double my, int button) {
        return false;
    }

    /** Mouse scrolled; a positive vertical amount is the wheel turned up. */
    public boolean method_25401(double mx, double my, double horizontal, double vertical) {
        return false;
    }

    /** A key press, by GLFW code: Escape closes, other keys go to the focused child. */
    public boolean keyPressed(int key) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return focused != null && focused.keyPressed(key);
    }

    public boolean charTyped(char c) {
        return focused != null && focused.charTyped(c);
    }

    /** Close: back to the game. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Should pause the game. */
    public boolean method_25421() {
        return true;
    }
}
