// Stand-in for Minecraft's text field (not the real thing): one line of typed text.
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

public class class_342 {
    private final class_327 renderer;
    private final int x, y, width, height;
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;
    private class_2561 placeholder = class_2561.method_43473();
    private boolean focused;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Sets the max length. */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /** Sets the listener called with the whole text after each change. */
    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    /** Sets the text shown while the field is empty. */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public boolean isMouseOver(double mx, double my) {
        return mx >= x && mx < x + width && my >= y && my < y + height;
    }

    /** Backspace deletes the last character. */
    public boolean keyPressed(int key) {
        if (key != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) return false;
        setText(text.substring(0, text.length() - 1));
        return true;
    }

    /** A typed character is appended, up to the max length. */
    public boolean charTyped(char c) {
        if (text.length() >= maxLength) return false;
        setText(text + c);
        return true;
    }

    private void setText(String text) {
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    /** Sets whether the field has the keyboard. */
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    /** Render: the box, then the text or the placeholder. */
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        ctx.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        ctx.method_25294(x, y, x + width, y + height, 0xFF000000);
        boolean empty = text.isEmpty();
        ctx.method_27535(renderer, empty ? placeholder : class_2561.method_43470(text + (focused ? "_" : "")),
                x + 4, y + 2, empty ? 0xFF707070 : 0xFFE0E0E0);
    }
}
