/*
 * A walking enemy that faces the player by choosing between two animations, and the right-facing
 * one plays four times faster. The constructor sets its size, walk state and the given direction.
 * loadAssets builds both animations and the looping scale tween, and draw renders the chosen frame
 * on each call, so loadAssets must run first.
 */
package com.cydaro.meatball.characters;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ad;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.scene.SceneNodeAccessor;

public final class PenguinEnemy extends WalkingEnemy {

    private Animation leftAnimation;
    private Animation rightAnimation;

    public PenguinEnemy(float x, float y, Direction initialDirection){
        super(x,y);

        setSize(0.7f, 0.7f);

        state = State.WALK;
        direction = initialDirection;
    }

    @Override
    public final void draw(float delta, ad batch){
        // The superclass draw runs before the penguin's own frame, unlike the other enemies here,
        // so the penguin is drawn on top of whatever the superclass draws.
        super.draw(delta, batch);

        // When the player's x equals the penguin's, the left animation is used.
        if(level.player.getX() > getX()){
            TextureRegion keyFrame = rightAnimation.getKeyFrame(getStateTime());

            // Both branches lift the frame by getHeight() - scaleY, for example by 0.3 at height
            // 0.7 and scaleY 1.
            batch.draw(
                    keyFrame,
                    getX(), getY() - (getHeight() - scaleY),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(), scaleX, scaleY, rotation);
        }
        else {
            TextureRegion keyFrame = leftAnimation.getKeyFrame(getStateTime());
            batch.draw(
                    keyFrame,
                    getX(), getY() - (getHeight() - scaleY),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(), scaleX, scaleY, rotation);
        }
    }

    @Override
    public final void loadAssets() {
        // Load left animation
        TextureRegion[] leftFrames = new TextureRegion[3];
        for(int i = 0; i < 3; ++i){
            leftFrames[i] = Assets.getRegion("penguin000" + i);
        }

        leftAnimation = new Animation(0.2f, leftFrames);

        // Load right animation
        TextureRegion[] rightFrames = new TextureRegion[3];
        for(int i = 3; i < 6; ++i){
            rightFrames[i - 3] = Assets.getRegion("penguin000" + i);
        }
        // At 0.05 seconds per frame the three right frames span 0.15 seconds, against 0.6 for the
        // left set at 0.2.
        rightAnimation = new Animation(0.05f, rightFrames);

        // Scales toward 1 and 1.1 over 0.2 seconds with ease-in-out, back and forth indefinitely.
        Tween tween = Tween.to(this, SceneNodeAccessor.SCALE, 0.2f).target(1,1.1f);
        tween.equation = Quad.INOUT;
        tween = tween.repeatYoyo(-1);

        getTweenManager().add(tween);
    }

    @Override
    public final float getScale() {
        return 1;
    }
}
