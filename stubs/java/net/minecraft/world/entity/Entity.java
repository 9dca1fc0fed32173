// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private int sharedFlags;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    protected boolean getSharedFlag(int id) { return (sharedFlags & 1 << id) != 0; }

    public void setInvisible(boolean invisible) {
        sharedFlags = invisible ? sharedFlags | 1 << 5 : sharedFlags & ~(1 << 5);
    }

    public boolean isInvisible() { return getSharedFlag(5); }

    /**
     * Ignores the viewer; Minecraft also checks spectators and team visibility.
     */
    public boolean isInvisibleTo(Player viewer) { return isInvisible(); }

    public boolean isCurrentlyGlowing() { return getSharedFlag(6); }
}
