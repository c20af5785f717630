// Stand-in for Minecraft 1.19.2's MinecraftServer: the integrated server the players' connections belong to.
package net.minecraft.server;

public class MinecraftServer {
}
