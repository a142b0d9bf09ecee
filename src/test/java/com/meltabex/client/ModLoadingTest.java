/*
 * Checks how the mod is wired into the host. The fabric.mod.json on the classpath must name
 * exactly one class for each of the main, client and modmenu entrypoints. On the next end of tick,
 * the client's key opens the filter screen over whichever screen is open, and the Mod Menu
 * factory's screen must return to its parent on Escape.
 */
package com.meltabex.client;

import static com.meltabex.client.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.meltabex.ItemFilterMod;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModLoadingTest {

    @Test
    void everyEntrypointNamesAClassOfItsInterface() {
        FabricLoader loader = FabricLoader.getInstance();
        // Each key must name exactly one class, and the created object must be of the mod's own
        // class, not only of the interface that the loader casts to.
        assertInstanceOf(ItemFilterMod.class, single(loader.getEntrypoints("main", ModInitializer.class)));
        assertInstanceOf(ItemFilterClient.class, single(loader.getEntrypoints("client", ClientModInitializer.class)));
        assertInstanceOf(ModMenuIntegration.class, single(loader.getEntrypoints("modmenu", ModMenuApi.class)));
    }

    @Test
    void keyPressOpensScreenOverTheOpenOneOnNextTick() throws Exception {
        blacklistFile(null);
        // The client entrypoint is run by hand here, and the ticks below are driven straight
        // through the event invoker.
        new ItemFilterClient().onInitializeClient();
        class_310 client = new class_310(427, 240);
        class_437 parent = new class_437(class_2561.method_43470("Pause")) {};
        client.method_1507(parent);

        // A tick with no press of the key must leave the open pause screen in place.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertSame(parent, client.field_1755);

        // class_304.press counts the press on the registered bindings directly; client.keyPressed
        // would hand it to the open pause screen instead.
        class_304.press(GLFW.GLFW_KEY_I);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertInstanceOf(ItemFilterScreen.class, client.field_1755);
        // Escape goes to the filter screen, which must reopen the screen it was opened over.
        client.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        assertSame(parent, client.field_1755);
    }

    @Test
    void modMenuFactoryGivesScreenThatClosesToParent() throws Exception {
        blacklistFile(null);
        class_310 client = new class_310(427, 240);
        class_437 mods = new class_437(class_2561.method_43470("Mods")) {};
        client.method_1507(mods);
        // The factory gets the Mods screen as its parent, the screen that Escape must return to.
        client.method_1507(new ModMenuIntegration().getModConfigScreenFactory().create(mods));
        assertInstanceOf(ItemFilterScreen.class, client.field_1755);
        client.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        assertSame(mods, client.field_1755);
    }

    private static Object single(List<?> entrypoints) {
        assertEquals(1, entrypoints.size());
        return entrypoints.get(0);
    }
}
