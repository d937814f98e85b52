// Stand-in for the tween engine's Linear easing (obfuscated name e).
package a.a.a;

import a.a.TweenEquation;

public class e {
    public static final TweenEquation a = t -> t;
}
