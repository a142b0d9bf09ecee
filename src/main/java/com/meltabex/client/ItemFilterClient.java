package com.meltabex.client;

import com.meltabex.config.FilterConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ItemFilterClient implements ClientModInitializer {

    public static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        FilterConfig.load();

        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.itemfilter.open_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_I,
                "category.itemfilter"
        ));

        // client.field_1755 is passed as the parent, so closing the filter screen returns to
        // whatever screen was showing when the key was used.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (openGuiKey.method_1436()) {
                client.method_1507(new ItemFilterScreen(client.field_1755));
            }
        });
    }
}
