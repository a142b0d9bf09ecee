// Stand-in for Minecraft's draw context (not the real thing): draws in GUI pixels on a java.awt
// Graphics2D, so a window or an image shows the screen. Items have no art here: an icon is a blank box.
package net.minecraft;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.List;

public class class_332 {
    private final Graphics2D g;
    private final int width;

    /** g draws in GUI pixels; width is the GUI width, which keeps tooltips on the screen. */
    public class_332(Graphics2D g, int width) {
        this.g = g;
        this.width = width;
    }

    /** Fills the rectangle between the two corners with an ARGB colour. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws text with its left edge at x, over a shadow a pixel down and right at a quarter of the brightness. */
    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        g.setFont(renderer.font);
        g.setColor(new Color(color & 0xFF000000 | (color & 0xFCFCFC) >> 2, true));
        g.drawString(plain(text), x + 1, y + 1 + g.getFontMetrics().getAscent());
        g.setColor(new Color(color, true));
        g.drawString(plain(text), x, y + g.getFontMetrics().getAscent());
    }

    /** Draws text centred on x. */
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {
        g.setFont(renderer.font);
        method_27535(renderer, text, x - g.getFontMetrics().stringWidth(plain(text)) / 2, y, color);
    }

    /** A tooltip box with the lines, beside the pointer. */
    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        g.setFont(renderer.font);
        FontMetrics fm = g.getFontMetrics();
        int w = lines.stream().mapToInt(t -> fm.stringWidth(plain(t))).max().orElse(0);
        int h = lines.size() * 10;
        int tx = x + 12 + w + 3 > width ? x - 12 - w : x + 12;
        int ty = y - 12;
        method_25294(tx - 3, ty - 3, tx + w + 3, ty + h + 1, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) {
            method_27535(renderer, lines.get(i), tx, ty + i * 10, 0xFFFFFFFF);
        }
    }

    /** The item's icon: a blank 16x16 outline, as no item art exists here. */
    public void method_51427(class_1799 stack, int x, int y) {
        g.setColor(new Color(0xFF5A5A5A, true));
        g.drawRect(x + 1, y + 1, 13, 13);
    }

    /** The count overlay: nothing for a single item. */
    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
    }

    /** A section sign and the character after it are a colour code, not text. */
    private static String plain(class_2561 text) {
        return text.getString().replaceAll("§.", "");
    }
}
