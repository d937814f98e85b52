// Stand-in for the Universal Tween Engine's Quad easing: out, in-out.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public class Quad {
    public static final TweenEquation OUT = t -> -t * (t - 2);
    public static final TweenEquation INOUT = t -> t < 0.5f ? 2 * t * t : -2 * t * t + 4 * t - 1;
}
