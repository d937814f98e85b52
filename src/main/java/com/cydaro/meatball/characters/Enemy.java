/*
 * Base enemy with its own position and velocity, which it advances each act unless paused, and
 * then it checks the level's player for contact. Enemies that don't fly fall by GRAVITY and are
 * clamped to their start height, which serves as their floor. initialize returns the enemy to its
 * start point. setVisible(false) calls it, and GameWorld relies on that when the player respawns.
 */
package com.cydaro.meatball.characters;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.Vector2;
import com.cydaro.meatball.characters.player.LevelResult;
import com.cydaro.meatball.level.GameWorld;

/**
 * A level's enemy: moves by its velocity, falls to the ground unless it flies, dies when the
 * player lands on it and kills the player on any other touch.
 */
public abstract class Enemy extends Entity {
    public static final float GRAVITY = 20f;

    public GameWorld level;
    public final Vector2 position = new Vector2();
    public final Vector2 velocity = new Vector2();
    public final Vector2 acceleration = new Vector2();
    public final Vector2 offset = new Vector2();
    /**
     * start is both the spawn point and the floor height used by update and by jump's ground
     * check.
     */
    private final Vector2 start = new Vector2();
    public State state = State.IDLE;
    public Direction direction = Direction.LEFT;
    public float speed = 1.5f;
    public float strength;
    public boolean flying;
    public float trailTimer;
    public boolean trailEnabled = true;
    private boolean dead, hit, paused;

    public Enemy(float x, float y) {
        start.set(x, y);
        initialize();
    }

    /**
     * Resets position, velocity, dead and hit. state, direction, acceleration and trailEnabled
     * keep their values.
     */
    public final void initialize() {
        position.set(start);
        velocity.setZero();
        dead = false;
        hit = false;
        setPosition(position.x, position.y);
        updateBounds();
    }

    public final boolean isDead() {
        return dead;
    }

    public final boolean isHit() {
        return hit;
    }

    public final void jump(boolean force, float speed) {
        // Without force, a jump starts only on the floor, when position.y is at or below start.y.
        if (force || position.y <= start.y) {
            velocity.y = speed;
            state = State.JUMP;
        }
    }

    public final TweenManager getTweenManager() {
        return getTasks();
    }

    public float getScale() {
        return scaleX;
    }

    public abstract void loadAssets();

    /**
     * Copies Entity.game into level, so game must be set before load; GameWorld's constructor does
     * this.
     */
    @Override
    public final void load() {
        level = game;
        loadAssets();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void setVisible(boolean visible) {
        if (!visible) initialize();
    }

    public void update(float delta) {
        // Example: at delta 0.016 a walking enemy loses 0.32 from velocity.y each frame, and the
        // floor clamp below resets it to 0.
        if (!flying) velocity.y -= GRAVITY * delta;
        velocity.mulAdd(acceleration, delta);
        position.mulAdd(velocity, delta);
        if (!flying && position.y <= start.y) {
            position.y = start.y;
            velocity.y = 0;
            if (state == State.JUMP) state = State.WALK;
        }
        // offset moves only the node. position, gravity and the floor clamp ignore it.
        setPosition(position.x + offset.x, position.y + offset.y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // A paused enemy skips movement and the player check, but super.act still runs first.
        if (paused) return;
        update(delta);
        updateBounds();
        LevelResult player = level.player;
        // Skipped once either side is dead or the player has finished, so a stomped enemy can't be
        // hit again or kill the player.
        if (!dead && !player.isDead() && !player.finished && collidesWith(player)) {
            // A stomp needs the player falling, with gravity.y below 0, and above this enemy's
            // middle. For example, an enemy at y 2 with height 1 needs the player's y above 2.5.
            if (player.gravity.y < 0 && player.getY() > getY() + getHeight() / 2) {
                dead = true;
                hit = true;
                trailEnabled = false;
                velocity.x = 0;
                // Bounces the player upward at 6 and keeps its horizontal speed.
                player.leap(player.velocity.x, 6f);
            } else {
                player.die();
            }
        }
    }
}
