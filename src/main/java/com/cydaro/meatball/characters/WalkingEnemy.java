package com.cydaro.meatball.characters;

/**
 * An enemy that walks in its direction while alive.
 */
public abstract class WalkingEnemy extends Enemy {
    public WalkingEnemy(float x, float y) {
        super(x, y);
    }

    @Override
    public void update(float delta) {
        // A dead enemy keeps its last horizontal velocity; a stomp has already zeroed it.
        if (!isDead()) velocity.x = speed * direction.sign;
        super.update(delta);
    }
}
