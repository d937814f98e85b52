package com.cydaro.meatball.characters;

import com.cydaro.meatball.level.GameWorld;
import com.cydaro.scene.SceneNode;

/**
 * A thing of a level: its size is its origin, and its bounds follow it each frame.
 */
public abstract class Entity extends SceneNode {
    public GameWorld game;
    public boolean hidden;
    public boolean solid = true;

    public final void setSize(float width, float height) {
        // Size and origin are one and the same, and the bounds are refreshed at once.
        originX = width;
        originY = height;
        updateBounds();
    }

    public final float getWidth() {
        return originX;
    }

    public final float getHeight() {
        return originY;
    }

    public final boolean collidesWith(Entity other) {
        // Uses the bounds from the last updateBounds call, not the current position.
        return bounds.overlaps(other.bounds);
    }

    public void load() {
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updateBounds();
    }
}
