/*
 * Per-frame player movement. Horizontal speed is taken from the HUD only while on the ground,
 * gravity.y is pulled down each frame, y is clamped at 0, and touching any visible solid Blocker
 * calls die. die tells GameWorld.playerDied once. Later, respawn returns the player to the
 * checkpoint with coinCount reset. finished and locked freeze act in the same way death does.
 */
package com.cydaro.meatball.characters.player;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cydaro.meatball.HatType;
import com.cydaro.meatball.PlayerData;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.Entity;
import com.cydaro.meatball.entity.Blocker;
import com.cydaro.meatball.ui.Hud;
import com.cydaro.scene.SceneNode;

/**
 * The player: runs, jumps and ducks by the HUD buttons, falls under gravity to the ground and dies
 * on a solid blocker. Its vertical speed is gravity.y; velocity.y keeps the speed of its last leap.
 */
public final class LevelResult extends Entity {
    public static final float RUN_SPEED = 5f, JUMP_SPEED = 8f, GRAVITY = 20f, SIZE = 0.8f;

    public final Vector3 position = transform;
    public final Vector2 velocity = new Vector2();
    public final Vector2 gravity = new Vector2();
    public final Vector3 checkpoint = new Vector3();
    public int coinCount;
    /**
     * finished and locked stop act without setting dead, so no respawn follows.
     */
    public boolean finished, locked;
    private boolean dead;
    private ak region, hat;

    public LevelResult(float x, float y) {
        setPosition(x, y);
        checkpoint.set(x, y, 0);
        setSize(SIZE, SIZE);
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * Also sets gravity.y, because act moves y by gravity.y and not by velocity.y.
     */
    public void leap(float vx, float vy) {
        velocity.set(vx, vy);
        gravity.y = vy;
    }

    public void teleport(float x, float y) {
        setPosition(x, y);
        updateBounds();
    }

    public void die() {
        // The guard keeps playerDied from running twice while a death is pending.
        if (dead) return;
        dead = true;
        velocity.setZero();
        gravity.setZero();
        game.playerDied();
    }

    /**
     * Clearing hud.running makes velocity.x 0 at the next grounded act, so the player stands at
     * the checkpoint until running resumes.
     */
    public void respawn() {
        dead = false;
        coinCount = 0;
        game.level.hud.running = false;
        teleport(checkpoint.x, checkpoint.y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (dead || finished || locked) return;
        Hud hud = game.level.hud;
        // The player's ground is y 0. Any y at or below 0 counts as grounded.
        boolean onGround = getY() <= 0;
        if (onGround) {
            velocity.x = hud.running ? RUN_SPEED : 0;
            if (hud.jumping) leap(velocity.x, JUMP_SPEED);
        }
        // Cleared every frame, so a jump press made in the air is dropped rather than kept for
        // landing.
        hud.jumping = false;
        // Ducking makes the body 0.8 wide and 0.4 high, and setSize updates the bounds used by the
        // blocker check.
        setSize(SIZE, hud.ducking ? SIZE / 2 : SIZE);
        // Example: a jump at 8 with delta 0.016 lowers gravity.y to 7.68, and y rises by about
        // 0.123 this frame.
        gravity.y -= GRAVITY * delta;
        setPosition(getX() + velocity.x * delta, getY() + gravity.y * delta);
        if (getY() < 0) {
            setY(0);
            gravity.y = 0;
        }
        updateBounds();
        // Each node is cast to Entity, so the entities list must hold only Entity objects.
        for (SceneNode node : game.entities) {
            Entity entity = (Entity) node;
            if (entity instanceof Blocker && entity.solid && !entity.hidden && collidesWith(entity)) {
                die();
                return;
            }
        }
    }

    @Override
    public void draw(float delta, ad batch) {
        batch.a(region, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY, rotation);
        if (hat != null) batch.a(hat, getX(), getY() + getHeight(), getWidth(), getHeight() / 2);
    }

    @Override
    public void load() {
        region = Assets.get("meatball");
        HatType selected = PlayerData.getInstance().selectedHat;
        // NONE draws no hat, and any other hat loads its textureName, such as hat_cap. A change
        // shows only after load runs again.
        hat = selected == HatType.NONE ? null : Assets.get(selected.textureName);
    }
}
