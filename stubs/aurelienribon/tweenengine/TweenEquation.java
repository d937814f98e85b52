// Stand-in for the Universal Tween Engine's TweenEquation: maps progress 0..1 to eased 0..1.
package aurelienribon.tweenengine;

/**
 * An interface here, so lambdas fit; the engine's TweenEquation is an abstract class.
 */
public interface TweenEquation {
    float compute(float t);
}
