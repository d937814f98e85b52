/*
 * Holds a list of MenuButton objects, draws them relative to this widget's position and scale, and
 * turns touch events into presses and clicks. addButton registers a button, gives it a
 * back-reference to the stage and lets the layout place it. The touch handlers test each button's
 * bounds against a per-pointer point. unproject writes that point and act rewrites it every frame,
 * so touchUp reads the last stored value. A press marks a button pressed and enlarges it.
 * Releasing inside the same button clicks it. A drag beyond a small distance cancels every press.
 */
package com.cydaro.meatball.ui;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.characters.Widget;
import aurelienribon.tweenengine.TweenManager;

public final class ButtonStage extends Widget implements InputProcessor {
	public Layout layout;

	public Array<MenuButton> buttons;

	/**
	 * One reusable vector per pointer index, grown on demand by getTouchVector; each holds the
	 * last point stored for that pointer.
	 */
	private Array<Vector3> touchPoints;
	/**
	 * Scratch copy that touchDragged uses to keep the previous point before unproject overwrites
	 * it.
	 */
	Vector3 tmpVector;

	private k camera;
	public boolean inputEnabled;
	public boolean active;

	public TweenManager tweens = new TweenManager();

	/**
	 * Shared rectangle returned by getButtonBounds; every call overwrites it, so a caller must
	 * finish with one result before asking for the next.
	 */
	private Rectangle tmpBounds;

	public ButtonStage(k camera) {
		this.buttons = new Array<MenuButton>();
		this.touchPoints = new Array<Vector3>();
		layout = new ButtonLayout();

		this.tmpVector = new Vector3();

		this.camera = camera;
		this.active = true;
		this.inputEnabled = true;

		this.tmpBounds = new Rectangle();
	}

	/**
	 * Writes into and returns the stored vector for this pointer, so the result aliases
	 * touchPoints and replaces the previous point.
	 */
	private Vector3 unproject(int pointer, float x, float y) {
		Vector3 vec = getTouchVector(pointer);
		vec.set(x, y, 0f);
		camera.a(vec);

		return vec;
	}

	/**
	 * The hit area comes from the button's bounds, not its rect. Its size is multiplied by the
	 * stage scale but not the button's own scale, and only followParent buttons are shifted by the
	 * stage position. E.g. bounds (1, 2, 2, 2) with the stage at (3, 0) and scale 1 gives (4, 2,
	 * 2, 2).
	 */
	private Rectangle getButtonBounds(MenuButton button) {
		Rectangle src = button.bounds;

		float touchHeight = src.height * scaleY;
		float touchWidth = src.width * scaleX;

		float touchX = src.x;
		float touchY = src.y;
		touchX += getX();
		touchY += getY();

		if (!button.followParent) {
			touchX = src.x;
			touchY = src.y;
		}
		this.tmpBounds.x = touchX;
		this.tmpBounds.y = touchY;
		this.tmpBounds.height = touchHeight;
		this.tmpBounds.width = touchWidth;
		return this.tmpBounds;
	}

	/**
	 * When the list is too short it appends pointer + 1 new vectors, so index pointer then exists;
	 * e.g. pointer 2 on an empty list leaves three entries.
	 */
	private Vector3 getTouchVector(int pointer) {
		if (this.touchPoints.size <= pointer) {
			for (int i = 0; i <= pointer; i++) {
				this.touchPoints.add(new Vector3());
			}
		}
		return this.touchPoints.get(pointer);
	}

	/**
	 * Draws in list order, so later buttons appear on top; the stage scale multiplies each
	 * button's own scale.
	 */
	public final void drawButtons(ad batch) {
		if (!active) return;

		for (int i = 0; i < this.buttons.size; i++) {
			MenuButton button = this.buttons.get(i);

			Rectangle rect = button.rect;
			float newPosX = rect.x;
			float newPosY = rect.y;
			if (button.followParent) {
				newPosX += this.getX();
				newPosY += this.getY();
			}

			button.drawButton(0f, batch, newPosX, newPosY, this.scaleX * button.scaleX,
					this.scaleY * button.scaleY);
		}
	}

	/**
	 * The stage is set before the layout runs. The layout receives the whole list as well as the
	 * new button and is skipped for buttons that do not follow the stage.
	 */
	public final void addButton(MenuButton button) {
		this.buttons.add(button);
		button.stage = this;

		if (this.layout != null && button.followParent)
			this.layout.apply(this.buttons, button);
	}

	@Override
	public final boolean keyTyped(char character) {
		return false;
	}

	@Override
	public final boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public final boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer) {
		final float moveThreshold = 0.2f;

		Vector3 vec = getTouchVector(pointer);
		// Copy the old point first, because unproject overwrites the same vector.
		tmpVector.set(vec);
		unproject(pointer, screenX, screenY);

		// distance the touch point moved since the last update
		Vector3 diff = tmpVector.sub(vec);
		float lengthSquared = diff.x * diff.x + diff.y * diff.y + diff.z * diff.z;
		// Any move longer than 0.2 clears pressed and scale on every button, so touchUp later
		// finds nothing to click. E.g. a move of (0.1, 0.2) has length about 0.224 and cancels.
		if ((float) Math.sqrt(lengthSquared) > moveThreshold) {
			for (int i = 0; i < this.buttons.size; i++) {
				this.buttons.get(i).pressed = false;
				this.buttons.get(i).setScale(1f);
			}
		}
		return false;
	}

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (!this.inputEnabled || !this.active)
			return false;
		unproject(pointer, screenX, screenY);
		for (int i = 0; i < this.buttons.size; i++) {
			// Walks from the last button to the first, so the top-most drawn button wins; only the
			// first hit is handled.
			MenuButton guiButton = this.buttons.get(this.buttons.size - (i + 1));

			if (!guiButton.isActive())
				continue;

			Vector3 vec = getTouchVector(pointer);
			Rectangle bounds = getButtonBounds(guiButton);

			if (bounds.contains(vec.x, vec.y)) {
				guiButton.pressed = true;
				guiButton.setScale(1.25f);

				// Toggle buttons click on press and consume the event; other buttons wait for
				// touchUp to click.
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
	public final boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (!this.inputEnabled || !this.active) {
			return false;
		}
		// Unlike touchDown this walks in list order, and returning on a hit leaves later buttons
		// unvisited.
		for (int i = 0; i < this.buttons.size; i++) {
			MenuButton guiButton = this.buttons.get(i);
			Vector3 vec = getTouchVector(pointer);
			Rectangle bounds = getButtonBounds(guiButton);

			// A click needs the release inside the bounds of a button that is still pressed and
			// enabled.
			if (bounds.contains(vec.x, vec.y) && guiButton.pressed && guiButton.enabled) {
				guiButton.pressed = false;
				guiButton.setScale(1f);
				// Non-toggle buttons click on release; toggle buttons, already clicked on press,
				// get onRelease instead.
				if (!guiButton.toggle) {
					guiButton.click();
					return true;
				}
				guiButton.onRelease();
				return true;
			} else {
				// A release outside a button clears its pressed state and scale; a pressed toggle
				// still gets onRelease.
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
	public final boolean scrolled(int amount) {
		return false;
	}

	@Override
	public final void act(float delta) {
		// With input disabled, tweens and button updates are skipped as well as touch tracking.
		if (!this.inputEnabled) {
			return;
		}
		this.tweens.update(delta);
		// Rewrites every known pointer's point from h.d each frame, so touchUp tests a current
		// value without calling unproject itself.
		for (int i = 0; i < this.touchPoints.size; i++)
			unproject(i, h.d.a(i), h.d.b(i));

		for (int i = 0; i < this.buttons.size; i++) {
			this.buttons.get(i).act(delta);
		}
	}

	@Override
	public final TweenManager getTweens() {
		return this.tweens;
	}
}
