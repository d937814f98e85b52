// Stand-in for the Universal Tween Engine's Cubic easing: in-out.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public class Cubic {
    public static final TweenEquation INOUT = t -> t < 0.5f ? 4 * t * t * t : 1 - 4 * (1 - t) * (1 - t) * (1 - t);
}
