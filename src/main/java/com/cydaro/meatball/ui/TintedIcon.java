/*
 * Draws one texture in a colour whose alpha follows the widget's alpha field, then resets the
 * batch colour to opaque white. setRegion replaces texture, position, size and scale together and
 * kills running tweens. drawOffset performs the same draw shifted horizontally.
 */
package com.cydaro.meatball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.Widget;

public class TintedIcon extends Widget {
	private ak texture;

	/**
	 * Per-instance colour rewritten before every draw; WHITE is the shared colour restored
	 * afterwards.
	 */
	private final Color dimColor = new Color(1f, 1f, 1f, 0.5f);
	private static final Color WHITE = new Color(1f, 1f, 1f, 1f);

	/**
	 * Default icon uses the "bee0000" asset at the origin with unit size.
	 */
	public TintedIcon() {
		this(Assets.get("bee0000"));
	}

	private TintedIcon(ak texture) {
		this(texture, 0f, 0f, 1f, 1f);
	}

	public TintedIcon(ak texture, float x, float y, float width, float height) {
		super();
		setRegion(texture, x, y, width, height);
	}

	@Override
	public void draw(float delta, ad batch) {
		super.draw(delta, batch);

		dimColor.set(dimColor.r, dimColor.g, dimColor.g, alpha);
		batch.a(dimColor);
		batch.a(texture, getX(), getY(), getWidth() / 2f, getHeight() / 2f, getWidth(), getHeight(), scaleX, scaleY, rotation);
		batch.a(WHITE);
	}

	public final void drawOffset(float delta, ad batch, float offset) {
		super.draw(delta, batch);

		dimColor.set(dimColor.r, dimColor.g, dimColor.g, alpha);
		batch.a(dimColor);
		batch.a(texture, getX() + offset, getY(), getWidth() / 2f, getHeight() / 2f, getWidth(), getHeight(), scaleX, scaleY, rotation);
		batch.a(WHITE);
	}

	public final void setRegion(ak texture, float x, float y, float width, float height) {
		position.x = x;
		position.y = y;

		this.width = width;
		this.height = height;

		this.scaleX = 1f;
		this.scaleY = 1f;
		this.texture = texture;
		// Stops tweens still animating the old region, so they cannot move or fade the new one.
		getTweens().killAll();
	}
}
