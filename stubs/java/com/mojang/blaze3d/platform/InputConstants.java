// Stand-in for Minecraft's key codes: a letter's code is its upper case character.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_I = 73;
    public static final int KEY_O = 79;
}
