/*
 * One-shot hint that, once the living player's X passes its own, pulses the HUD icon matching its
 * Control. It also passes that control's icon to the batcher at the player's position for as long
 * as timeLeft stays positive. act sets shown, picks the HUD icon and counts timeLeft down. draw
 * acts only while shown is true and time remains. setVisible(false) is the reset that lets the
 * hint fire again.
 */
package com.cydaro.meatball.entity;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.player.LevelResult;
import com.cydaro.meatball.ui.MenuButton;
import com.cydaro.scene.SceneNodeAccessor;

public final class ControlHint extends Coin {

    /**
     * HUD icon pulsed by this hint; null until act first picks one.
     */
    private MenuButton effect;
    private Control control;

    private ak icon;

    private boolean shown = false;

    /**
     * Seconds the icon is still drawn once shown; set back to 10 on every hide.
     */
    private float timeLeft;

    public ControlHint(final float x, final float y, final Control control) {
        super(x, y);
        solid = false;
        active = false;
        this.control = control;
        // Hiding at construction runs the reset below, arming timeLeft and clearing the bobbing
        // tasks.
        setVisible(false);
    }

    @Override
    public final void draw(final float parentAlpha, final ad batcher) {
        if (shown && timeLeft > 0) {
            final LevelResult p = game.player;
            // The icon is passed at the player's X and 2 above the player's Y, with 6 and 3 as its
            // last two arguments.
            batcher.a(
                    icon, p.getX(),
                    p.getY() + 2,
                    6.0f,
                    3.0f);
        }
    }

    @Override
    public final void setVisible(final boolean visible) {
        super.setVisible(visible);
        // A reset restores the icon's alpha, rotation and scale and cancels the pulse so it can
        // play again.
        if (visible == false) {
            shown = false;
            timeLeft = 10;
            if (effect != null) {
                effect.setAlpha(1.0f);
                effect.rotation = 0f;
                effect.setScale(1f);
            }
            getTasks().killAll();
        }
    }

    @Override
    public final void act(final float delta) {
        super.act(delta);

        final LevelResult p = game.player;
        // Fires on the first frame the player's X is past the hint, with no collision test.
        if (!shown && !p.isDead() && p.getX() > getX()) {
            shown = true;
            if (control.equals(Control.CONTROLS_JUMP)) {
                effect = game.level.hud.jumpIcon;
            }
            else if (control.equals(Control.CONTROLS_DUCK)) {
                effect = game.level.hud.duckIcon;
            }
            else if (control.equals(Control.CONTROLS_RUN)) {
                effect = game.level.hud.runIcon;
            }
            // Pulse the matching HUD icon.
            final Tween pulse = Tween.to(effect, SceneNodeAccessor.SCALE,
                    0.5f).target(scaleX * 1.2f, scaleY * 1.2f);
            pulse.equation = Quad.INOUT;
            getTasks().add(
                    pulse.repeatYoyo(10 * 2 - 1));
        }

        // timeLeft counts down only after shown, so a hint the player never passes keeps its full
        // 10.
        if (shown && timeLeft > 0) {
            timeLeft -= delta;
        }
    }

    @Override
    public final void load() {
        // super.load still builds the coin animation, though this draw does not use it.
        super.load();
        icon = Assets.load(control.iconName);
    }
}
