/*
 * A SceneNode with an explicit width and height that menus and the HUD position and tween. Its
 * position field aliases the node's transform vector, so moving one moves the other.
 */
package com.cydaro.meatball.characters;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.cydaro.scene.SceneNode;

/**
 * A scene node with a size, drawn by the menus and the HUD.
 */
public class Widget extends SceneNode {
    /**
     * Holds the same object as transform, so a write through position changes the node directly.
     */
    public final Vector3 position = transform;
    public float width, height;
    public final Rectangle rect = new Rectangle();

    public final void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public TweenManager getTweens() {
        return getTasks();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isDragging() {
        return false;
    }

    public void drawForeground(float delta, ad batch) {
    }
}
