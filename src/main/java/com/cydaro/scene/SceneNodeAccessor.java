/*
 * Lets the Universal Tween Engine read and write a SceneNode's scale, position, y or alpha by
 * tween type: getValues fills the array and returns how many slots it used, and setValues writes
 * the same slots back in the same order.
 */
package com.cydaro.scene;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tweens a scene node's scale (3), position (4), y (6) and alpha (7).
 */
public final class SceneNodeAccessor implements TweenAccessor<SceneNode> {
    public static final int SCALE = 3, POSITION = 4, Y = 6, ALPHA = 7;

    @Override
    public int getValues(SceneNode node, int type, float[] values) {
        switch (type) {
            case SCALE:
                values[0] = node.scaleX;
                values[1] = node.scaleY;
                // Two slots, x scale then y scale; the engine sizes the tween from this count.
                return 2;
            case POSITION:
                values[0] = node.getX();
                values[1] = node.getY();
                return 2;
            case Y:
                values[0] = node.getY();
                return 1;
            // Any type other than SCALE, POSITION or Y, not just ALPHA, reads alpha into one slot.
            default:
                values[0] = node.alpha;
                return 1;
        }
    }

    @Override
    public void setValues(SceneNode node, int type, float[] values) {
        switch (type) {
            case SCALE:
                node.scaleX = values[0];
                node.scaleY = values[1];
                break;
            case POSITION:
                node.setX(values[0]);
                node.setY(values[1]);
                break;
            case Y:
                node.setY(values[0]);
                break;
            // As in getValues, every unmatched type writes alpha.
            default:
                node.alpha = values[0];
        }
    }
}
