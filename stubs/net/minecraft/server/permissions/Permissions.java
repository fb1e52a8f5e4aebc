// Stand-in for Minecraft's Permissions: op levels 1 to 4.
package net.minecraft.server.permissions;

public class Permissions {
    public static final int COMMANDS_MODERATOR = 1;
    public static final int COMMANDS_GAMEMASTER = 2;
    public static final int COMMANDS_ADMIN = 3;
    public static final int COMMANDS_OWNER = 4;
}
