/*
 * An enemy that walks at constant speed, leaves trail objects, jumps when near the player, and
 * swaps between walk, chase and stunned visuals. Each update runs the superclass update, then sets
 * the vertical offset, advances the trail timer, checks the jump distance and finally reapplies
 * the horizontal velocity. draw uses the hit and dead flags and the player's position to pick what
 * to render, so loadAssets must have run before it.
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

public final class ScorpyEnemy extends Enemy {

    private Animation walkAnimation;
    private Animation chaseAnimation;
    private TextureRegion stunnedFrame;

    public ScorpyEnemy(float x, float y, Direction initialDirection) {
        super(x, y);

        setSize(0.7f, 0.7f);

        state = State.WALK;
        direction = initialDirection;

        Tween tween = Tween.to(this, SceneNodeAccessor.SCALE, 0.2f).target(1,1.1f);
        tween.equation = Quad.INOUT;
        tween = tween.repeatYoyo(-1);

        getTweenManager().add(tween);
    }

    @Override
    public final void draw(float delta, ad batch){
        // Being hit takes priority; a scorpy that is dead and not hit draws nothing of its own,
        // and only the superclass draw runs.
        if(isHit()){
            batch.draw(stunnedFrame,
                    getX(), getY(),
                    getWidth() / 2, getHeight() / 2,
                    getWidth(), getHeight(), scaleX, scaleY, rotation);
        }
        else if(!isDead()){
            if(level.player.getX() > getX()){
                TextureRegion frame = chaseAnimation.getKeyFrame(getStateTime());

                batch.draw(frame,
                        getX(), getY(),
                        getWidth() / 2, getHeight() / 2,
                        getWidth(), getHeight(), scaleX, scaleY, rotation);
            } else{
                TextureRegion frame = walkAnimation.getKeyFrame(getStateTime());

                // Only the walk frame is lifted by getHeight() - scaleY, which is 0.3 at height
                // 0.7 and scaleY 1.
                batch.draw(frame,
                        getX(), getY()  - (getHeight() - scaleY),
                        getWidth() / 2, getHeight() / 2,
                        getWidth(), getHeight(), scaleX, scaleY, rotation);
            }
		}

        super.draw(delta, batch);
    }

    @Override
    public final void update(float delta) {
        super.update(delta);

        // Set after super.update on every call, so this is the offset that draw and the next
        // update see.
        offset.y = -0.35f;

        // The timer counts down while positive. At zero or below with trailEnabled set, it resets
        // to 0.5 and spawns a trail 0.7 right of and 0.25 below the position, plus
        // RandomUtils.random(0.3), using a coin flip to choose the spawn method.
        if(trailTimer > 0){
            trailTimer -= delta;
        }
        else if(trailEnabled){
            trailTimer = 0.5f;
            float delay = 0.3f;
            float dx = 0.7f;
            float dy = -0.25f;
            float x = position.x + dx;
            float y = position.y + dy  + RandomUtils.random(delay);

            if(RandomUtils.randomBoolean()){
                level.spawnTrailVariant(x, y, delay);
            } else {
                level.spawnTrail(x, y, delay);
            }
        }

        float playerX = level.player.getX();
        // The gap is not made absolute, so the test also holds whenever the scorpy is left of the
        // player. At x 10 with the player at 8 the gap is 2, below 3, so it jumps; with the player
        // at 5 the gap is 5 and it does not. The JUMP check stops it from retriggering mid-jump.
        if(getX() - playerX < 3 && !state.equals(State.JUMP)){
            jump(false, 6);
        }

        if(!isDead()){
            // Velocity is rebuilt from speed and direction last in each update, unless the scorpy
            // is dead.
            velocity.x = speed * direction.sign;
        }
    }

    @Override
    public final void loadAssets() {
        // Load walk animation
        TextureRegion[] walkFrames = new TextureRegion[2];
        for(int i = 0; i < 2; ++i){
            walkFrames[i] = Assets.getRegion("scorpy000" + i);
        }

        walkAnimation = new Animation(0.2f, walkFrames);

        // The stunned frame reuses scorpy0000, the first walk frame.
        stunnedFrame = Assets.getRegion("scorpy0000");

        // Load chase animation
        TextureRegion[] chaseFrames = new TextureRegion[2];
        for(int i = 2; i < 4; ++i){
            chaseFrames[i - 2] = Assets.getRegion("scorpy000" + i);
        }
        chaseAnimation = new Animation(0.2f, chaseFrames);
    }

    @Override
    public final float getScale() {
        return 1;
    }
}
