// Stand-in for Mod Menu (not the real thing): the "modmenu" entrypoint of a mod.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
