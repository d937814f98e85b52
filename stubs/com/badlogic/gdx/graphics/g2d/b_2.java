// Stand-in for libGDX's Animation.PlayMode (obfuscated g2d.b_2), in the library's order.
package com.badlogic.gdx.graphics.g2d;

public enum b_2 {
    a, b, c, d, e, f
}
