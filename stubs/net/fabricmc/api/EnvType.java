package net.fabricmc.api;

// Stand-in for Fabric Loader's side.
public enum EnvType {
    CLIENT, SERVER
}
