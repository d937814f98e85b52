/*
 * A walking enemy that plays a three-frame animation and a looping scale pulse. The constructor
 * sets its size, walk state and a leftward direction. loadAssets builds the animation and
 * registers the pulse tween, and draw must come after it, because draw reads that animation at the
 * current state time before calling the superclass draw.
 */
package com.cydaro.meatball.characters;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ad;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.scene.SceneNodeAccessor;

public final class ChefEnemy extends WalkingEnemy {

    private Animation animation;

    public ChefEnemy(float x, float y) {
        super(x, y);

        setSize(0.7f, 0.7f);

        state = State.WALK;
        direction = Direction.LEFT;
    }

    @Override
    public final void draw(float delta, ad batch) {
        TextureRegion keyFrame = animation.getKeyFrame(getStateTime());

        // The y passed is shifted by getHeight() - scaleY: at height 0.7 and scaleY 1 the frame
        // rises by 0.3, and when the tween pushes scaleY to 1.1 the rise grows to 0.4.
        batch.draw(keyFrame,
                getX(), getY() - (getHeight() - scaleY),
                getWidth() / 2, getHeight() / 2,
                getWidth(), getHeight(), scaleX, scaleY, rotation);
        super.draw(delta, batch);
    }

    @Override
    public final void loadAssets() {
        TextureRegion[] frames = new TextureRegion[3];
        for(int i = 0; i < 3; ++i){
            frames[i] = Assets.getRegion("thechef000" + i);
        }

        animation = new Animation(0.2f, frames);

        // Scales toward targets of 1 and 1.1 over 0.2 seconds with an ease-in-out curve, and -1
        // makes the back-and-forth repeat indefinitely.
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
