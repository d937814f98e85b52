/*
 * A flying enemy that moves horizontally at constant speed and picks one of two animations by
 * whether the player is to its right or left. The constructor raises the spawn point, marks it
 * flying, calls initialize and starts a squash-and-stretch scale tween. update keeps the
 * horizontal velocity fixed, and draw chooses the frame anew on each call.
 */
package com.cydaro.meatball.characters;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ad;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.scene.SceneNodeAccessor;

public final class GullEnemy extends Enemy {

    private Animation leftAnimation;
    private Animation rightAnimation;

    public GullEnemy(float x, float y, Direction initialDirection) {
        // The starting y is placed 0.6 above the given point.
        super(x, y + 0.6f);

        flying = true;
        direction = initialDirection;
        initialize();

        // Targets of 1.2 and 0.8 over 0.5 seconds, repeating back and forth indefinitely, so one
        // scale axis stretches while the other shrinks.
        Tween tween = Tween.to(this, SceneNodeAccessor.SCALE, 0.5f).target(1.2f, 0.8f);
        tween.equation = Quad.INOUT;
        tween = tween.repeatYoyo(-1);

        getTweenManager().add(tween);
    }

    @Override
    public final void draw(float delta, ad batch){
        offset.x = -0.0f;
        offset.y = -0.1f;

        // While hit, none of the gull's own frames are drawn; only the superclass draw runs.
        if(!isHit()){
            // When the player's x equals the gull's, the left animation is used.
            if(level.player.getX() > getX()){
                TextureRegion keyFrame = rightAnimation.getKeyFrame(getStateTime());

                batch.draw(
                        keyFrame,
                        getX(), getY(),
                        getWidth() / 2, getHeight() / 2,
                        getWidth(), getHeight(), scaleX, scaleY, rotation);
            }
            else {
                TextureRegion keyFrame = leftAnimation.getKeyFrame(getStateTime());
                batch.draw(
                        keyFrame,
                        getX(), getY(),
                        getWidth() / 2, getHeight() / 2,
                        getWidth(), getHeight(), scaleX, scaleY, rotation);
            }
        }

        super.draw(delta, batch);
    }

    @Override
    public final void setPaused(boolean paused) {
        super.setPaused(paused);
    }

    @Override
    public final void update(float delta) {
        super.update(delta);

        // Velocity is rebuilt from speed and direction on every update unless the gull is dead.
        if(!isDead())
            velocity.x = speed * direction.sign;
    }

    @Override
    public final void loadAssets() {
        // Load left animation
        TextureRegion[] leftFrames = new TextureRegion[2];
        for(int i = 0; i < 2; ++i){
            leftFrames[i] = Assets.getRegion("gull000" + i);
        }

        // Two frames at 0.5 seconds each span one second; frames 2 and 3 of the same name form the
        // right set.
        leftAnimation = new Animation(0.5f, leftFrames);

        // Load right animation
        TextureRegion[] rightFrames = new TextureRegion[2];
        for(int i = 2; i < 4; ++i){
            rightFrames[i - 2] = Assets.getRegion("gull000" + i);
        }
        rightAnimation = new Animation(0.5f, rightFrames);
    }

    @Override
    public final float getScale() {
        return 1;
    }
}
