// Stand-in for the tween engine's Quad easing (obfuscated name c_2): out, in-out.
package a.a.a;

import a.a.TweenEquation;

public class c_2 {
    public static final TweenEquation b = t -> -t * (t - 2);
    public static final TweenEquation c = t -> t < 0.5f ? 2 * t * t : -2 * t * t + 4 * t - 1;
}
