// Stand-in for the Universal Tween Engine's Linear easing.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public class Linear {
    public static final TweenEquation INOUT = t -> t;
}
