// Stand-in for Minecraft's client (not the real thing): the open screen, the GUI size and the
// routing of key presses.
package net.minecraft;

public class class_310 {
    public final class_327 textRenderer = new class_327();
    public final int width;
    public final int height;
    /** The open screen, or null in the game. */
    public class_437 field_1755;

    /** width and height: the GUI size. */
    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Opens a screen, or with null goes back to the game. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
    }

    /** A key press, by GLFW code: to the open screen, or with none open to the key bindings. */
    public void keyPressed(int key) {
        if (field_1755 != null) field_1755.keyPressed(key);
        else class_304.press(key);
    }

    public void charTyped(char c) {
        if (field_1755 != null) field_1755.charTyped(c);
    }
}
