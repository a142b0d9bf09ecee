// Stand-in for Fabric Loader (not the real thing): the common entrypoint of a mod.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
