/*
 * An enemy that starts in the idle state and sets no velocity of its own. On each call, draw
 * chooses among a single attack frame while it overlaps the player, a chase animation when the
 * player is to its right, and an idle animation otherwise. The constructor starts a looping scale
 * tween. loadAssets must run before draw, because all three visuals are created there.
 */
package com.cydaro.meatball.characters;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ad;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.scene.SceneNodeAccessor;

public final class WalrusEnemy extends Enemy {

    private Animation idleAnimation;
    private Animation chaseAnimation;
    private TextureRegion attackFrame;

    public WalrusEnemy(float x, float y, Direction initialDirection){
        super(x,y);

        state = State.IDLE;
        direction = initialDirection;
        setSize(0.7f, 0.7f);

        // Scales toward 1 and 1.1 over 0.2 seconds, back and forth indefinitely.
        Tween tween = Tween.to(this, SceneNodeAccessor.SCALE, 0.2f).target(1,1.1f);
        tween.equation = Quad.INOUT;
        tween = tween.repeatYoyo(-1);

        getTweenManager().add(tween);
    }

    @Override
    public final void draw(float delta, ad batch){
        // A horizontal offset of -0.1 and a vertical offset of zero are reassigned on every draw.
        offset.x = -0.1f;
        offset.y = -0f;

        // The collision check comes first, so overlapping the player shows the attack frame
        // whichever side the player is on.
        if(collidesWith(level.player)){
            batch.draw(
                    attackFrame,
                    getX(), getY(),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(), scaleX, scaleY, rotation);
        }
        else if(level.player.getX() > getX()){
            TextureRegion keyFrame = chaseAnimation.getKeyFrame(getStateTime());

            batch.draw(
                    keyFrame,
                    getX(), getY(),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(), scaleX, scaleY, rotation);
        }
        else {
            TextureRegion keyFrame = idleAnimation.getKeyFrame(getStateTime());

            // Only the idle frame is shifted by getHeight() - scaleY, which raises it by 0.3 at
            // height 0.7 and scaleY 1.
            batch.draw(
                    keyFrame,
                    getX(), getY() - (getHeight() - scaleY),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(), scaleX, scaleY, rotation);
        }

        super.draw(delta, batch);
    }

    @Override
    public final void loadAssets() {
        // Load idle animation
        TextureRegion[] idleFrames = new TextureRegion[2];
        for(int i = 0; i < 2; ++i){
            idleFrames[i] = Assets.getRegion("walrus000" + i);
        }

        idleAnimation = new Animation(0.2f, idleFrames);

        // The attack frame is index 2, so the chase frames start at index 3.
        attackFrame = Assets.getRegion("walrus0002");

        // Load chase animation
        TextureRegion[] chaseFrames = new TextureRegion[2];
        for(int i = 3; i < 5; ++i){
            chaseFrames[i - 3] = Assets.getRegion("walrus000" + i);
        }
        chaseAnimation = new Animation(0.2f, chaseFrames);
    }
}
