// Stand-in for Minecraft's PermissionSet: what an op level allows.
package net.minecraft.server.permissions;

public record PermissionSet(int opLevel) {
    public boolean hasPermission(int permission) { return opLevel >= permission; }
}
