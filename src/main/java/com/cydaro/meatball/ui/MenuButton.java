/*
 * A rectangular button that draws an optional shadow, a background texture and an icon at a
 * position given by its ButtonStage. It is tinted grey while inactive and plays a sound before
 * calling the overridable onClick hook. Its height, and sometimes its width, are adjusted at
 * construction against a 16:9 reference. bounds copies the adjusted rect and serves as the hit
 * area. isActive reads stage.inputEnabled, so the button must be added to a stage before it is
 * drawn or touched.
 */
package com.cydaro.meatball.ui;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Rectangle;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.Widget;

public class MenuButton extends Widget {
	private boolean showShadow = true;
	
	public boolean enabled = true;
	public boolean followParent = true;
	public boolean canPress = true;
	
	public Rectangle bounds;

	private ak texture;
	private ak shadowTexture;
	public ak icon;

	public boolean pressed;
	public boolean toggle;

	/**
	 * Set by ButtonStage.addButton; getX and getY use it only when present, but isActive
	 * dereferences it unconditionally.
	 */
	ButtonStage stage;

	public MenuButton(float x, float y, float width, float height) {
		rect.x = x;
		rect.y = y;
		rect.width = width;
		rect.height = height;	
		
		// factor = (16/9) / fitRatio divides the height, and when factor < 1 width and height both
		// shrink by 0.8 × factor. E.g. fitRatio 2 gives factor ≈ 0.889, so a 2 × 2 button becomes
		// about 1.42 × 1.6.
		final float ratio = 16f / 9f;		
		final float fitRatio = h.b.b() / (float)h.b.c();
		
		final float factor = ratio / fitRatio;
		rect.height = height * 1f / factor;
		
		if (factor < 1) {
			final float scale = 0.8f * factor;
			rect.width *= scale;
			rect.height *= scale;
		}

		// Copied after the size adjustment, so the hit area starts equal to the drawn size;
		// subclasses may enlarge it afterwards.
		bounds = new Rectangle(rect);

		texture = Assets.get("button_default");
		shadowTexture = Assets.get("button_dropshadow");
	}
	
	public MenuButton(float x, float y, float width, float height, ak icon) {
		this(x, y, width, height);
		this.icon = icon;		
	}
	
	/**
	 * Icon-only variant: default 4 × 8 size, with no background texture and no shadow.
	 */
	public MenuButton(float x, float y, ak icon) {
		this (x, y, 4f, 8f);
		this.icon = icon;
		texture = null;
		showShadow = false;
	}

	/**
	 * Keeps rect and bounds in step with the widget position, since drawing and hit testing read
	 * those instead.
	 */
	@Override
	public void setX(float x) {
		super.setX(x);
		rect.x = x;
		bounds.x = x;
	}

	public void drawButton(float dt, ad batch, float x, float y, float scaleX, float scaleY) {
		if (!enabled)
			return;

		// The shadow is drawn first, 0.2 below, so everything else lands on top of it.
		if (showShadow)
			batch.a(shadowTexture, x, y - 0.2f, rect.width / 2f, rect.height / 2f, rect.width, rect.height, scaleX, scaleY, rotation);
		
		Color oldColor = batch.d();
		Color newColor = Color.GRAY;
		// Inactive buttons are drawn with the Color.GRAY tint; the previous batch colour is restored
		// after the foreground.
		if (!isActive()) {
			batch.a(newColor);
		}
		
		if (texture != null)
			batch.a(texture, x, y, rect.width / 2f, rect.height / 2f, rect.width, rect.height, scaleX, scaleY, rotation);
		if (icon != null)
			batch.a(icon, x, y, rect.width / 2f, rect.height / 2f, rect.width, rect.height, scaleX * 0.8f, scaleY * 0.8f, rotation);
		
		// drawForeground runs before the colour is restored, so subclass foregrounds are greyed
		// too.
		drawForeground(dt, batch);
		if (!isActive()) {
			batch.a(oldColor);
		}
		
		super.draw(dt, batch);
	}

	/**
	 * Returns the world position: rect.x plus the stage's X for followParent buttons.
	 */
	@Override
	public final float getX() {
		if (followParent && stage != null)
			return rect.x + stage.getX();
		else
			return rect.x;
	}

	@Override
	public void setY(float y) {
		super.setY(y);
		rect.y = y;
		bounds.y = y;
	}

	@Override
	public final float getY() {
		if (followParent && stage != null)
			return rect.y + stage.getY();
		else
			return rect.y;
	}

	@Override
	public final float getWidth() {
		return rect.width;
	}

	@Override
	public final float getHeight() {
		return rect.height;
	}

	@Override
	public final boolean isDragging() {
		return false;
	}

	public void onClick() {}
	public void onRelease() {}
	
	/**
	 * The sound plays only when Game.soundEnabled, and always before the subclass onClick.
	 */
	public final void click() {
		if (Game.soundEnabled)	Assets.get("data/sounds/button_press.mp3", c_2.class).b();
		onClick();
	}
	public boolean isActive() {
		return (this.canPress && this.stage.inputEnabled);
	}

}
