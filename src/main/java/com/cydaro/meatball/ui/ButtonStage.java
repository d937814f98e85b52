package com.cydaro.meatball.ui;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.q;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.characters.Widget;
import a.a.j;

/**
 * Holds menu buttons, draws them relative to its own position and turns touch input into button
 * presses and clicks.
 */
public final class ButtonStage extends Widget implements q {
	public Layout layout;

	public Array<MenuButton> buttons;

	private Array<n> touchPoints;
	n tmpVector;

	private k camera;
	public boolean inputEnabled;
	public boolean active;

	public j tweens = new j();

	private l tmpBounds;

	public ButtonStage(k camera) {
		this.buttons = new Array<MenuButton>();
		this.touchPoints = new Array<n>();
		layout = new ButtonLayout();

		this.tmpVector = new n();

		this.camera = camera;
		this.active = true;
		this.inputEnabled = true;

		this.tmpBounds = new l();
	}

	private n unproject(int pointer, float x, float y) {
		// One reusable vector per pointer; the same instance is overwritten on every unproject.
		n vec = getTouchVector(pointer);
		vec.a(x, y, 0f);
		camera.a(vec);

		return vec;
	}

	/**
	 * Returns a shared rectangle that the next call overwrites, so callers must use it before
	 * asking again.
	 */
	private l getButtonBounds(MenuButton button) {
		l src = button.bounds;

		// Width is taken from src.f scaled by scaleY and height from src.e scaled by scaleX; the
		// fields are crossed and assigned crossed again below.
		float touchWidth = src.f * scaleY;
		float touchHeight = src.e * scaleX;

		float touchX = src.c;
		float touchY = src.d;
		touchX += getX();
		touchY += getY();

		// Buttons that don't follow the stage are hit-tested at their own coordinates.
		if (!button.followParent) {
			touchX = src.c;
			touchY = src.d;
		}
		this.tmpBounds.c = touchX;
		this.tmpBounds.d = touchY;
		this.tmpBounds.f = touchWidth;
		this.tmpBounds.e = touchHeight;
		return this.tmpBounds;
	}

	private n getTouchVector(int pointer) {
		// Grows the list until the index exists; new vectors are appended even if some lower
		// indices already exist.
		if (this.touchPoints.size <= pointer) {
			for (int i = 0; i <= pointer; i++) {
				this.touchPoints.add(new n());
			}
		}
		return this.touchPoints.get(pointer);
	}

	public final void drawButtons(ad batch) {
		if (!active) return;

		for (int i = 0; i < this.buttons.size; i++) {
			MenuButton button = this.buttons.get(i);

			l rect = button.rect;
			float newPosX = rect.c;
			float newPosY = rect.d;
			if (button.followParent) {
				newPosX += this.getX();
				newPosY += this.getY();
			}

			button.drawButton(0f, batch, newPosX, newPosY, this.scaleX * button.scaleX,
					this.scaleY * button.scaleY);
		}
	}

	public final void addButton(MenuButton button) {
		this.buttons.add(button);
		button.stage = this;

		if (this.layout != null && button.followParent)
			this.layout.apply(this.buttons, button);
	}

	@Override
	public final boolean a(char character) {
		return false;
	}

	@Override
	public final boolean a(int keycode) {
		return false;
	}

	@Override
	public final boolean a(int screenX, int screenY) {
		return false;
	}

	@Override
	public final boolean a(int screenX, int screenY, int pointer) {
		// Dragging farther than 0.2 world units cancels every pressed button, so a swipe does not
		// count as a tap.
		final float moveThreshold = 0.2f;

		n vec = getTouchVector(pointer);
		// Saves the previous position before unproject overwrites the same vector.
		tmpVector.a(vec);
		unproject(pointer, screenX, screenY);

		// distance the touch point moved since the last update
		n diff = tmpVector.b(vec);
		float lengthSquared = diff.a * diff.a + diff.b * diff.b + diff.c * diff.c;
		if ((float) Math.sqrt(lengthSquared) > moveThreshold) {
			for (int i = 0; i < this.buttons.size; i++) {
				this.buttons.get(i).pressed = false;
				this.buttons.get(i).setScale(1f);
			}
		}
		return false;
	}

	@Override
	public final boolean a(int screenX, int screenY, int pointer, int button) {
		if (!this.inputEnabled || !this.active)
			return false;
		unproject(pointer, screenX, screenY);
		for (int i = 0; i < this.buttons.size; i++) {
			// Walks buttons from last added to first so the topmost button takes the touch.
			MenuButton guiButton = this.buttons.get(this.buttons.size - (i + 1));

			if (!guiButton.isActive())
				continue;

			n vec = getTouchVector(pointer);
			l bounds = getButtonBounds(guiButton);

			if (bounds.a(vec.a, vec.b)) {
				guiButton.pressed = true;
				guiButton.setScale(1.25f);

				// Toggle buttons click on touch down; other buttons click on release.
				if (guiButton.toggle) {
					guiButton.click();
					return true;
				}

				return false;
			}
		}

		return false;
	}

	@Override
	public final boolean b(int keycode) {
		return false;
	}

	@Override
	public final boolean b(int screenX, int screenY, int pointer, int button) {
		if (!this.inputEnabled || !this.active) {
			return false;
		}
		for (int i = 0; i < this.buttons.size; i++) {
			MenuButton guiButton = this.buttons.get(i);
			n vec = getTouchVector(pointer);
			l bounds = getButtonBounds(guiButton);

			// A release counts only over a button already pressed; releasing elsewhere clears the
			// press and sends toggle buttons onRelease.
			if (bounds.a(vec.a, vec.b) && guiButton.pressed && guiButton.enabled) {
				guiButton.pressed = false;
				guiButton.setScale(1f);
				if (!guiButton.toggle) {
					guiButton.click();
					return true;
				}
				guiButton.onRelease();
				return true;
			} else {
				if (guiButton.pressed)
					guiButton.setScale(1f);
				if (guiButton.toggle && guiButton.pressed)
					guiButton.onRelease();

				guiButton.pressed = false;
			}
		}
		return false;
	}

	@Override
	public final boolean c(int amount) {
		return false;
	}

	@Override
	public final void act(float delta) {
		if (!this.inputEnabled) {
			return;
		}
		this.tweens.a(delta);
		// Refreshes every known pointer in world coordinates each frame, so drags are measured
		// even without events.
		for (int i = 0; i < this.touchPoints.size; i++)
			unproject(i, h.d.a(i), h.d.b(i));

		for (int i = 0; i < this.buttons.size; i++) {
			this.buttons.get(i).act(delta);
		}
	}

	@Override
	public final j getTweens() {
		return this.tweens;
	}
}
