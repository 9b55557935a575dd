// Stand-in for Fabric Loader's main entrypoint: the loader creates the class named in fabric.mod.json and calls it.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
