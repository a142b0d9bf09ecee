package com.meltabex.client;

import com.meltabex.config.FilterConfig;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/** Plays the game's part in the tests: the items, a client with a 427x240 GUI, the mouse. */
final class Host {
    /** item_000 .. item_119, named "Item 000" .., then test:ruby named "Zircon Gem": 121 items, 14 rows. */
    static final int ITEMS = 121;
    static final Path FILE = Path.of("config", "dontpickuptrash.json");
    // Where ItemFilterScreen lays out its window in a 427x240 GUI.
    static final int LEFT_X = 34, RIGHT_X = 218, BODY_Y = 82, SLOT = 18, LEFT_BAR_X = 202;

    static {
        // Registered backwards, so the screen's A to Z order differs from the registry's.
        for (int i = ITEMS - 2; i >= 0; i--) {
            class_7923.field_41178.register(class_2960.method_60654(id(i)),
                    new class_1792(class_2561.method_43470(String.format("Item %03d", i))));
        }
        class_7923.field_41178.register(class_2960.method_60654("test:ruby"),
                new class_1792(class_2561.method_43470("Zircon Gem")));
    }

    /** The id of the i-th item by name, but for the last. */
    static String id(int i) {
        return String.format("test:item_%03d", i);
    }

    /** Starts from the given blacklist file, or none. */
    static void blacklistFile(String json) throws IOException {
        Files.deleteIfExists(FILE);
        if (json != null) {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, json);
        }
        FilterConfig.load();
    }

    static class_437 open(class_437 screen) {
        class_310 client = new class_310(427, 240);
        client.method_1507(screen);
        return client.field_1755;
    }

    static void click(class_437 screen, double x, double y) {
        screen.method_25402(x, y, 0);
        screen.method_25406(x, y, 0);
    }

    /** Clicks the middle of slot i of the grid whose left edge is at gridX. */
    static void clickSlot(class_437 screen, int gridX, int i) {
        click(screen, gridX + i % 9 * SLOT + 9, BODY_Y + i / 9 * SLOT + 9);
    }

    static void scroll(class_437 screen, int x, double amount) {
        screen.method_25401(x, BODY_Y + 10, 0, amount);
    }

    /** Renders the screen into an image with the pointer off it; returns the texts drawn. */
    static List<String> render(class_437 screen, BufferedImage image) {
        List<String> texts = new ArrayList<>();
        screen.method_25394(new class_332(image.createGraphics(), 427) {
            @Override
            public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
                texts.add(text.getString());
                super.method_27535(renderer, text, x, y, color);
            }
        }, -100, -100, 0);
        return texts;
    }

    static List<String> render(class_437 screen) {
        return render(screen, new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB));
    }

    static String file() throws IOException {
        return Files.readString(FILE).replaceAll("\\s", "");
    }
}
