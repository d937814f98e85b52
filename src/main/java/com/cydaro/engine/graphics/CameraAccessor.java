/*
 * Lets the tween engine animate a k through one channel: getValues puts field m in values[0] and
 * reports one value, and setValues writes it back.
 */
package com.cydaro.engine.graphics;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.k;

/**
 * Tweens a camera's x position (type 0).
 */
public final class CameraAccessor implements TweenAccessor<k> {
    @Override
    public int getValues(k camera, int type, float[] values) {
        values[0] = camera.m;
        return 1;
    }

    @Override
    public void setValues(k camera, int type, float[] values) {
        camera.m = values[0];
    }
}
