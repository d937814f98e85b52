/*
 * A level-select button that shows a lock icon while its level is locked. Otherwise it draws the
 * level name with a drop shadow, a coins/goal label once the level is completed and a ribbon when
 * the goal is met. Grid coordinates become positions in the constructor. Clicking an unlocked
 * level logs an event and opens a LevelSelectScreen for it. Clicking a locked level shows an
 * UnlockDialog, using the video variant when Game reports a rewarded video ready.
 */
package com.cydaro.meatball.ui.menu;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.h;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.LevelInfo;
import com.cydaro.meatball.analytics.EventType;
import com.cydaro.meatball.analytics.GameEvent;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.screen.LevelScreen;
import com.cydaro.meatball.screen.LevelSelectScreen;
import com.cydaro.meatball.screen.UnlockDialog;
import com.cydaro.meatball.screen.UnlockType;
import com.cydaro.meatball.text.TextRenderer;
import com.cydaro.meatball.ui.MenuButton;

public final class LevelButton extends MenuButton {
	public Level level;
	public boolean locked;

	private h layout = new h();

	private d font;
	private String levelName;
	private LevelInfo levelInfo;

	private String statsText;

	private ak lockTexture;

	public LevelButton(int x, int y, Level level, String levelName, LevelInfo levelInfo) {
		// Grid cell to position: X becomes 3.3 × column and Y becomes -3.3333 × row; e.g. cell (2,
		// 1) maps to (6.6, -3.3333).
		super(x + x * 2.3f, y - y * 3.3333f, 2f, 2f);
		this.level = level;
		this.levelName = levelName;
		this.locked = levelInfo.locked;

		this.lockTexture = Assets.get("icon_lock");

		this.font = Assets.font();
		this.levelInfo = levelInfo;
		// Built once here, so later changes to levelInfo are not reflected in the label.
		this.statsText = levelInfo.coins + " / " + levelInfo.goal;
	}

	@Override
	public final void drawButton(float dt, ad batch, float x, float y, float scaleX, float scaleY) {
		// The icon is chosen on every draw, so a change to locked shows on the next frame.
		if (this.locked) this.icon = this.lockTexture;
		else this.icon = null;

		super.drawButton(dt, batch, x, y, scaleX, scaleY);

		if (!this.locked) {
			e fontData = this.font.a;

			// The name scale follows the draw scale: 0.025 at scale 1.
			float levelNameTextScale = 0.025f * scaleX;
			fontData.a(levelNameTextScale, levelNameTextScale);

			// The layout is measured at the current scale; half of layout.b and layout.c then
			// centre the name on the button.
			this.layout.a(this.font, this.levelName);
			// The shadow is drawn at the centred spot, then the name in text colour 0.03 left and
			// down over it.
			this.font.a(Assets.shadowColor);
			this.font.a(batch, this.levelName, x + this.rect.width / 2f - this.layout.b / 2f,
					y + this.rect.height / 2f + this.layout.c / 2f);
			this.font.a(Assets.textColor);
			this.font.a(batch, this.levelName, x + this.rect.width / 2f - this.layout.b / 2f - 0.03f, y
					+ this.rect.height / 2f + this.layout.c / 2f - 0.03f);

			if (this.levelInfo.completed) {
				this.font.a.a(0.0125f, 0.0125f);
				TextRenderer.draw(this.statsText, x + 1f, y - 0.2f, batch);
			}

			// The ribbon needs goal > 0, so levels with a zero goal never show it.
			if (this.levelInfo.coins >= this.levelInfo.goal && this.levelInfo.goal > 0) batch.a(
					Assets.get("ribbon0000"), x + 1.9f, y, 0.5f, -0.5f, 1f, 1f, 1f, 1f, 0f);
		}
	}

	@Override
	public final void onClick() {
		if (!this.locked) {
			/* Analytics */
			GameEvent event = GameEvent.create(EventType.SELECT_LEVEL);
			event.params.entries.put("levelId", this.level.id);

			Game.getInstance().logEvent(event);
			GameEvent.track(event);
			
			/* Set level select screen */
			Game.getInstance().setScreen(new LevelSelectScreen(new LevelScreen(this.level)));
		}

		else {
			// Both dialog variants receive the previous level and this one.
			if (Game.getInstance().isRewardedVideoReady()) {
				// Unlocking passes the level that opens this one.
				UnlockDialog.show(UnlockType.UNLOCK_LEVEL_WATCH_VIDEO, Game.getInstance().screen,
						this.level.previous(), this.level);
			}
			else {
				UnlockDialog.show(UnlockType.UNLOCK_LEVEL, Game.getInstance().screen,
						this.level.previous(), this.level);
			}
		}
	}
}
