// Stand-in for blaze3d's InputConstants: the kind of input a key code belongs to.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
