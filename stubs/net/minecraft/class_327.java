// Stand-in for Minecraft's text renderer (not the real thing): the font a draw context draws with.
package net.minecraft;

import java.awt.Font;

public class class_327 {
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
}
