// Example host, a stand-in for the game (not the real thing): registers the items listed in a file,
// loads the mod from fabric.mod.json, then shows it in a window at a GUI scale of 2, ticks 20 times
// a second and passes mouse and keys on. Arguments: the item list, then "modmenu" to open the mod's
// screen from a bare Mod Menu screen.
package example;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

public class ExampleGame {
    private static final int SCALE = 2;
    /**
     * The GUI size stays 427x240 however the window is resized, whereas the game recomputes it
     * from the window size and scale.
     */
    private static final class_310 CLIENT = new class_310(427, 240);
    private static double mouseX, mouseY;
    private static int button;

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            if (line.isBlank()) continue;
            class_2960 id = class_2960.method_60654(line.trim());
            // Names are built from the id path, with each word between underscores capitalised
            // ("gold_ingot" gives "Gold Ingot"), whereas the game looks names up in its language
            // files.
            String name = Arrays.stream(id.path().split("_"))
                    .map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1))
                    .collect(Collectors.joining(" "));
            class_7923.field_41178.register(id, new class_1792(class_2561.method_43470(name)));
        }
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        if (args.length > 1 && args[1].equals("modmenu")) {
            class_437 mods = new class_437(class_2561.method_43470("Mods")) {
                @Override
                public void method_25394(class_332 ctx, int mx, int my, float delta) {
                    method_25420(ctx, mx, my, delta);
                    ctx.method_27534(field_22793, title, field_22789 / 2, 20, 0xFFFFFFFF);
                }
            };
            CLIENT.method_1507(mods);
            for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
                CLIENT.method_1507(api.getModConfigScreenFactory().create(mods));
            }
        }
        SwingUtilities.invokeAndWait(ExampleGame::openWindow);
    }

    private static void openWindow() {
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.scale(SCALE, SCALE);
                class_332 ctx = new class_332(g2, CLIENT.width);
                // Two flat fills, sky above and grass below the middle, are all that is drawn
                // behind a screen, where the game draws its world.
                ctx.method_25294(0, 0, CLIENT.width, CLIENT.height, 0xFF78A7FF);
                ctx.method_25294(0, CLIENT.height / 2, CLIENT.width, CLIENT.height, 0xFF5D9B3A);
                ctx.method_27534(CLIENT.textRenderer, class_2561.method_43470("In the game: press I"),
                        CLIENT.width / 2, 10, 0xFFFFFFFF);
                if (CLIENT.field_1755 != null) {
                    CLIENT.field_1755.method_25394(ctx, (int) mouseX, (int) mouseY, 0);
                }
            }
        };
        panel.setPreferredSize(new Dimension(CLIENT.width * SCALE, CLIENT.height * SCALE));
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                move(e);
                button = e.getButton() - 1;
                if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25402(mouseX, mouseY, button);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                move(e);
                if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25406(mouseX, mouseY, button);
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                double lastX = mouseX, lastY = mouseY;
                move(e);
                if (CLIENT.field_1755 != null) {
                    CLIENT.field_1755.method_25403(mouseX, mouseY, button, mouseX - lastX, mouseY - lastY);
                }
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                // Moving the pointer only records its position, and the screen gets it at the next
                // render, press or scroll, whereas the game also sends the screen a move event.
                move(e);
            }

            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                move(e);
                // Java counts the wheel turned down as positive, the game the wheel turned up.
                if (CLIENT.field_1755 != null) {
                    CLIENT.field_1755.method_25401(mouseX, mouseY, 0, -e.getPreciseWheelRotation());
                }
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        panel.addMouseWheelListener(mouse);
        panel.setFocusable(true);
        panel.setFocusTraversalKeysEnabled(false);
        panel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                int code = e.getKeyCode();
                // Letters and digits have the same codes in both; GLFW numbers the others apart.
                if (code == KeyEvent.VK_ESCAPE) code = GLFW.GLFW_KEY_ESCAPE;
                else if (code == KeyEvent.VK_BACK_SPACE) code = GLFW.GLFW_KEY_BACKSPACE;
                CLIENT.keyPressed(code);
            }

            @Override
            public void keyTyped(KeyEvent e) {
                if (!Character.isISOControl(e.getKeyChar())) CLIENT.charTyped(e.getKeyChar());
            }
        });
        JFrame frame = new JFrame("Example game");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        panel.requestFocusInWindow();
        new Timer(50, e -> {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
            panel.repaint();
        }).start();
    }

    private static void move(MouseEvent e) {
        mouseX = e.getX() / (double) SCALE;
        mouseY = e.getY() / (double) SCALE;
    }
}
