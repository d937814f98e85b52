/*
 * An enemy that moves at constant speed in its facing direction, switches between idle and flee
 * animations by its distance from the player, and drops trail objects into the level at intervals.
 * Each update runs the superclass update, then the trail timer, then updateAnimation, which sets
 * the offsets, the current animation and the horizontal velocity. draw renders whichever animation
 * updateAnimation chose, mirrored when facing right. draw therefore needs loadAssets and at least
 * one update to have run first, since currentAnimation starts unset.
 */
package com.cydaro.meatball.characters;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ad;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.util.RandomUtils;
import com.cydaro.scene.SceneNodeAccessor;

public class FoxEnemy extends Enemy {

    protected Animation idleAnimation;
    protected Animation fleeAnimation;
    protected Animation currentAnimation;

    /**
     * Read only in loadAssets, so a change affects only animations built after it.
     */
    protected String spritePrefix;

    public FoxEnemy(float x, float y, Direction initialDirection) {
        super(x, y);

        setSize(0.7f, 0.7f);

        spritePrefix = "foxie000";

        state = State.WALK;
        direction = initialDirection;
        strength = 1f;
    }

    protected void updateAnimation() {
        // Fox at 12 with the player at 3 gives 9, above 8, so flee; fox at 1 with the player at 3
        // gives -2, below -1, also flee; any gap from -1 to 8 keeps the idle animation.
        float playerX = level.player.getX();
        float x = getX();

        // Far ahead of or behind the player: flee animation
        if(x - playerX > 8.0f){
            offset.y = -0.1f;
            offset.x = -0.0f;
            // Only the flee branches zero the horizontal acceleration; the idle branch leaves it
            // unchanged.
            acceleration.x = 0.0f;

            currentAnimation = fleeAnimation;
        }
        else if(x - playerX < -1.0f){
            offset.y = -0.1f;
            offset.x = -0.0f;
            acceleration.x = 0.0f;

            currentAnimation = fleeAnimation;
        }
        else {
            offset.x = -0.15f;
            offset.y = -0.12f;

            currentAnimation = idleAnimation;
        }

        // Velocity is rebuilt from speed and direction on every call, so another horizontal
        // velocity set on a living fox lasts only until the next update.
        if(!isDead())
            velocity.x = speed * direction.sign;
    }

    @Override
    public final void draw(float delta, ad batch){
        if(Direction.RIGHT.equals(direction)){
            TextureRegion keyFrame = currentAnimation.getKeyFrame(getStateTime());

            // Drawing starts at x plus the width because the negative width extends leftward from
            // that point, keeping the mirrored sprite in the same box as the unmirrored one.
            float x = getX();

            // Negative width mirrors the sprite
            batch.draw(keyFrame, x + getWidth(), getY() - (getHeight()- scaleY),
                    getWidth() / 2, getHeight() / 2,
                    -1f * getWidth(), getHeight(), scaleX, scaleY, rotation);
        }
        else{
            batch.draw(
                    currentAnimation.getKeyFrame(getStateTime()),
                    getX(), getY() - (getHeight()- scaleY),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(), scaleX, scaleY, rotation);
        }

        super.draw(delta, batch);
    }

    @Override
    public final void update(float delta) {
        super.update(delta);

        // The timer counts down while positive. Once it is zero or below, a trail spawns only if
        // trailEnabled is set, and the timer then resets to 0.5, so trails appear roughly every
        // half second.
        if(trailTimer > 0){
            trailTimer -= delta;
        }
        else if(trailEnabled){
            trailTimer = 0.5f;
            float delay = 0.3f;
            float dx = 0.7f;
            float dy = -0.25f;
            float x = position.x + dx;
            // The trail sits 0.7 right of and 0.25 below the fox's position, raised by
            // RandomUtils.random(0.3); the same 0.3 is passed on as the spawn delay.
            float y = position.y + dy  + RandomUtils.random(delay);

            if(RandomUtils.randomBoolean()){
                level.spawnTrailVariant(x, y, delay);
            } else {
                level.spawnTrail(x, y, delay);
            }
        }

        // Runs after super.update, so the velocity and offsets it sets are the values seen by draw
        // and by the next superclass update.
        updateAnimation();
    }

    @Override
    public final void loadAssets() {
        // Load idle animation
        TextureRegion[] idleFrames = new TextureRegion[3];
        for(int i = 0; i < 3; ++i){
            idleFrames[i] = Assets.getRegion(spritePrefix + i);
        }

        idleAnimation = new Animation(0.2f, idleFrames);

        // Load flee animation
        TextureRegion[] fleeFrames = new TextureRegion[3];
        // Frames 3 to 5 of the same prefix become the flee set, stored at indexes 0 to 2.
        for(int i = 3; i < 6; ++i){
            fleeFrames[i - 3] = Assets.getRegion(spritePrefix + i);
        }

        fleeAnimation = new Animation(0.2f, fleeFrames);

        Tween tween = Tween.to(this, SceneNodeAccessor.SCALE, 0.2f).target(1,1.1f);
        tween.equation = Quad.INOUT;
        tween = tween.repeatYoyo(-1);

        getTweenManager().add(tween);
    }
}
