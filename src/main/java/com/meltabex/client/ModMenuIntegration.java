/*
 * Gives Mod Menu a config screen factory that opens ItemFilterScreen, with the screen Mod Menu
 * passes in as the parent to return to.
 */
package com.meltabex.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new ItemFilterScreen(parent);
    }
}
