// Stand-in for Fabric API's PacketSender: where a handler could answer; the mod sends nothing back.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
