/*
 * Collectible that bobs in place and, on contact with a living, unfinished player, hides itself
 * and runs the pickup side effects. These are a camera shake, the player and GameStats coin
 * counters, a burst, the coin sound asset, a HUD effect, an Android-only call and coin
 * achievements. The constructor places the entity and starts an endless yoyo tween. load builds
 * the eight-frame looping animation that draw reads by state time. Subclasses reuse this base and
 * mostly set active to false so act skips the pickup.
 */
package com.cydaro.meatball.entity;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.MathUtils;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.GameStats;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.Entity;
import com.cydaro.meatball.characters.player.LevelResult;
import com.cydaro.meatball.effects.EffectType;
import com.cydaro.meatball.achievements.AchievementId;
import com.cydaro.meatball.util.Palette;
import com.cydaro.scene.SceneNodeAccessor;

public class Coin extends Entity {

    /**
     * When false, act never counts a pickup, though super.act still runs each frame.
     */
    public boolean active = true;
    public float timer = 0;

    protected a_2 animation;

    public Coin() {
    }

    /**
     * Create a new coin at the desired location.
     * 
     * @param x The entity's initial X position.
     * @param y The entity's initial Y position.
     */
    public Coin(final float x, final float y) {
        originX = 0.65f;
        originY = 0.65f;
        setX(x);
        setY(y);
        updateBounds();
        // Endless bobbing motion.
        final Tween t = Tween.to(this, SceneNodeAccessor.POSITION, 0.5f)
                .target(getX(), getY() + 0.05f);
        t.equation = Quad.INOUT;
        // repeatYoyo(-1) keeps the coin moving between its start Y and 0.05 above it, half a
        // second each way, until its tasks are killed.
        final Tween repeating = t.repeatYoyo(-1);
        getTasks().add(repeating);
    }

    @Override
    public void draw(final float parentAlpha, final ad batcher) {
        if (!hidden) {
            batcher.a(animation.b(getStateTime()), getX(), getY(), getWidth()
                    / 2,
                    getHeight(), getWidth(), getHeight(), scaleX,
                    scaleY, 0.0f);
        }
    }

    @Override
    public void setVisible(final boolean visible) {
        super.setVisible(visible);
        if (!visible) {
            hidden = false;
        }
    }

    @Override
    public void act(final float delta) {
        final LevelResult player = game.player;
        final boolean touching = collidesWith(player);

        // Every condition must hold; setting hidden on pickup keeps the same coin from being
        // counted again until hidden is cleared.
        if (!hidden && active && touching && !player.isDead() &&
                !player.finished) {
            game.shake(0.015f);
            player.coinCount++;
            game.spawn(
                    Assets.coinBurst.obtain(),
                    getX() + getWidth() / 2,
                    getY() + getHeight() / 2);
            // hidden takes the value of isVisible(), which subclasses such as Blocker override.
            hidden = isVisible();
            if (Game.soundEnabled) {
                Assets.load("data/sounds/coin.mp3", c_2.class).a(0.50f);
            }
            // The HUD effect lands within ±2 of (-5, -1.5) on each axis with a random palette
            // color; e.g. offsets of 1 and -2 give (-4, -3.5).
            game.level.hud.spawn(
                    -5.0f + MathUtils.random(-2.0f, 2.0f),
                    -1.5f + MathUtils.random(
                            -2.0f,
                            2.0f),
                    Palette.colors[MathUtils
                            .random(Palette.colors.length - 1)],
                    EffectType.COIN);
            if (h.a.getType() == ApplicationType.Android) {
                h.d.d(50);
            }
            final GameStats stats = GameStats.get();
            stats.coins += 1;
            // The checks use exact equality, so each achievement unlocks on the pickup that brings
            // GameStats coins to exactly 5000 or 1000.
            if (stats.coins == 5000) {
                Game.getAchievements().unlock(AchievementId.COINS_5000);
            }
            else if (stats.coins == 1000) {
                Game.getAchievements().unlock(AchievementId.COINS_1000);
            }
        }
        // The base update runs after the pickup check on every frame, hidden or not.
        super.act(delta);
    }

    @Override
    public void load() {
        // Eight frames run front, side and back and return. Indexes 5 and 7 wrap the turning
        // frames in new objects and call a(true, false) on those wrappers.
        final ak frames[] = new ak[8];
        frames[0] = Assets.load("coin-front");
        frames[1] = Assets.load("coin-front-turning");
        frames[2] = Assets.load("coin-side");
        frames[3] = Assets.load("coin-back-turning");
        frames[4] = Assets.load("coin-back");
        frames[5] = new ak(
                Assets.load("coin-back-turning"));
        frames[5].a(true, false);
        frames[6] = Assets.load("coin-side");
        frames[7] = new ak(
                Assets.load("coin-front-turning"));
        frames[7].a(true, false);
        animation = new a_2(0.2f, frames);
        animation.b = PlayMode.LOOP;
    }

    @Override
    public boolean isFinished() {
        return false;
    }
}
