/*
 * Hooks three Entity queries on the client so entities carrying the invisible shared flag,
 * filtered by the player and mob switches, are reported as not invisible or as glowing.
 * renderTranslucent chooses the hook: when off, isInvisible itself returns false; when on, only
 * isInvisibleTo does, leaving isInvisible true. The outline switch separately forces glowing.
 */
package com.kk.antiinvis.mixin;

import com.kk.antiinvis.config.ConfigManager;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to intercept subsystems checking invisibility states without directly modifying entity flags.
 */
@Mixin(Entity.class)
public abstract class EntityMixin {

    // Shared flag index of the invisible state
    @Unique
    private static final int ANTIINVIS_INVISIBLE_FLAG = 5;

    /**
     * Lets the check read the entity's own flag bits without going through the hooked isInvisible
     * result.
     */
    @Shadow protected abstract boolean getSharedFlag(int id);

    @Unique
    private Entity antiinvis$self() {
        // The double cast is needed because the mixin class is not a subtype of Entity at compile
        // time.
        return (Entity) (Object) this;
    }

    @Unique
    private boolean antiinvis$isHiddenTarget() {
        // When disabled, every hook leaves the vanilla result untouched.
        if (!ConfigManager.config.isModEnabled) {
            return false;
        }

        Entity entity = antiinvis$self();

        // Only act on the client side
        if (!entity.level().isClientSide()) {
            // Server-side instances of the same class, such as an integrated server's entities,
            // keep vanilla behaviour.
            return false;
        }

        // Read the raw flag directly, since isInvisible itself is hooked below
        if (!this.getSharedFlag(ANTIINVIS_INVISIBLE_FLAG)) {
            return false;
        }

        // Every entity that is not a Player, not only mobs, falls under showInvisibleMobs.
        if (entity instanceof Player) {
            return ConfigManager.config.showInvisiblePlayers;
        } else {
            return ConfigManager.config.showInvisibleMobs;
        }
    }

    /**
     * Injected at RETURN so vanilla computes first; the result is only ever overridden to false.
     */
    @Inject(method = "isInvisible", at = @At("RETURN"), cancellable = true)
    private void antiinvis$onIsInvisible(CallbackInfoReturnable<Boolean> cir) {
        if (!ConfigManager.config.renderTranslucent && antiinvis$isHiddenTarget()) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Returning false here makes the entity count as visible to any viewer, while isInvisible
     * stays true.
     */
    @Inject(method = "isInvisibleTo", at = @At("RETURN"), cancellable = true)
    private void antiinvis$onIsInvisibleTo(Player viewer, CallbackInfoReturnable<Boolean> cir) {
        if (ConfigManager.config.renderTranslucent && antiinvis$isHiddenTarget()) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Injected at HEAD so a forced true skips the vanilla check; otherwise vanilla runs unchanged.
     */
    @Inject(method = "isCurrentlyGlowing", at = @At("HEAD"), cancellable = true)
    private void antiinvis$onIsGlowing(CallbackInfoReturnable<Boolean> cir) {
        if (ConfigManager.config.outlineInvisibleEntities && antiinvis$isHiddenTarget()) {
            cir.setReturnValue(true);
        }
    }
}
