/*
 * A button fixed at y = -4.8 whose hit area is wider and taller than its 2 × 2 drawn icon.
 */
package com.cydaro.meatball.ui.menu;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.ui.MenuButton;

public class BottomButton extends MenuButton{

	public BottomButton(float x, ak icon) {
		super(x, -4.8f, 2f, 2f, icon);
		// Doubles the width and shifts left by half the old width, keeping it centred, and triples
		// the height upward only. E.g. bounds (1, -4.8, 2, 2) become (0, -4.8, 4, 6).
		bounds.width *= 2f;
		bounds.x -= bounds.width/4f;
		bounds.height *= 3f;
	}
	
	@Override
	public final void draw(float dt, ad batch) {
		super.draw(dt, batch);
	}
	
	@Override
	public final void drawForeground(float dt, ad batch) {
		super.drawForeground(dt, batch);
	}
	
}
