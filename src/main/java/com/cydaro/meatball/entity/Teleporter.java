/*
 * Pad that, when the player's bounds overlap it, finds another Teleporter with the same linkId and
 * puts both on a two-second cooldown. After 0.125 seconds it moves the player onto that partner.
 * All scanning and cooldown ticking happen in act, and only while the player is alive and not
 * locked. cooldown also drives draw, which picks the active animation while it is positive.
 * Partners match by string equality on linkId, and the first free match in game.entities order
 * wins.
 */
package com.cydaro.meatball.entity;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.badlogic.gdx.math.MathUtils;
import com.cydaro.scene.SceneNode;
import com.cydaro.engine.timer.Timer;
import com.cydaro.timeline.TimerMode;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.Entity;
import com.cydaro.meatball.characters.player.LevelResult;
import com.cydaro.meatball.entity.particles.Particle;

public final class Teleporter extends Entity {

    /**
     * Pads sharing this id are partners; with three or more sharing it, the scan takes the first
     * free one in entity order.
     */
    private String linkId;

    /**
     * Seconds until this pad can send again. Both ends of a jump get 2, so the player arriving on
     * the partner is not sent straight back.
     */
    private float cooldown;

    private a_2 idleAnimation;
    private a_2 activeAnimation;

    public Teleporter(final float x, final float y, final String linkId) {
        this.linkId = linkId;
        setX(x);
        setY(y);
        originY = 0.5f;
        setSize(1, 0.5f);
    }

    @Override
    public final void draw(final float parentAlpha, final ad batcher) {
        super.draw(parentAlpha, batcher);
        final a_2 animation = cooldown > 0 ? activeAnimation : idleAnimation;
        batcher.a(animation.a(getStateTime()), getX(), getY(),
                getWidth() / 2, getHeight() / 2,
                1, 1, scaleX, scaleY, rotation);
    }

    @Override
    public final void act(final float delta) {
        super.act(delta);

        final LevelResult player = game.player;

        // Cooldown ticks only while the player is alive and unlocked, so a pad stays busy through
        // any locked stretch.
        if (!player.isDead() && !player.locked) {
            if (cooldown > 0) {
                cooldown -= delta;
            }
            else if (player.bounds.overlaps(bounds)) {
                // Look for another teleporter with the same link id.
                for (int i = 0; i < game.entities.size; i++) {
                    final SceneNode entity = game.entities.get(i);
                    if (entity instanceof Teleporter) {
                        // Skips this pad, which is also a Teleporter in game.entities.
                        if (equals(entity)) {
                            continue;
                        }
                        final Teleporter next = (Teleporter) entity;
                        // Partners still cooling are passed over, so the scan moves on to any
                        // other pad with the same id.
                        if (!(next.cooldown > 0)) {
                            if (next.linkId.equals(linkId)) {
                                next.cooldown = 2.0f;
                                cooldown = 2.0f;
                                // The move is deferred 0.125 s on this pad's timeline under
                                // "teleport-timer". Inside the callback leap(0, 0) runs first,
                                // then teleport places the player 0.5 above the partner's Y.
                                timeline.scheduleCallback(
                                        "teleport-timer",
                                        TimerMode.COUNT_DOWN,
                                        0.125f,
                                        new Timer() {
                                            @Override
                                            public void run() {
                                                player.leap(0, 0);
                                                player.teleport(
                                                        next.getX(),
                                                        next.getY() + 0.5f);
                                            }
                                        });
                                for (int j = 0; j < 5; j++) {
                                    // random(1f) gives 0 to 1, so subtracting 0.5 centers each
                                    // offset on the pad; e.g. 0.8 gives +0.3. The five cyan
                                    // particles are loaded and added as children of this pad.
                                    final float x = getX() + (MathUtils.random(1f) - 0.5f);
                                    final float y = getY() + (MathUtils.random(1f) - 0.5f);
                                    final Particle p = new Particle(
                                            x,
                                            y,
                                            Color.CYAN);
                                    p.load();
                                    addChild(p);
                                }
                                if (Game.soundEnabled) {
                                    Assets.load("data/sounds/teleport.mp3", c_2.class)
                                            .a(0.50f);
                                }
                                // Stops at the first partner, so only one teleport is scheduled
                                // per overlap.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void load() {
        super.load();
        // teleport0000 to teleport0003 make up the idle animation; teleport0004 alone is the
        // active animation.
        final ak[] idleFrames = new ak[4];
        for (int i = 0; i < 4; i++) {
            idleFrames[i] = Assets.load("teleport000" + i);
        }
        idleAnimation = new a_2(0.2f, idleFrames);

        final ak[] activeFrames = new ak[1];
        for (int i = 4; i <= 4; i++) {
            activeFrames[i - 4] = Assets.load("teleport000" + i);
        }
        activeAnimation = new a_2(0.2f, activeFrames);
    }
}
