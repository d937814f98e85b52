// Stand-in for the tween engine's Cubic easing (obfuscated name f): in-out.
package a.a.a;

import a.a.TweenEquation;

public class f {
    public static final TweenEquation c = t -> t < 0.5f ? 4 * t * t * t : 1 - 4 * (1 - t) * (1 - t) * (1 - t);
}
