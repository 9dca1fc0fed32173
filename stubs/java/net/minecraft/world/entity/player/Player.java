// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public Player(Level level) { super(level); }

    /**
     * Prints instead of showing an overlay.
     */
    public void sendOverlayMessage(Component message) { System.out.println("[overlay] " + message.getString()); }
}
