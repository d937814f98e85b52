/*
 * A shop button for one HatType that shows the hat icon, a lock icon while unowned, a price label
 * and, for the supporter hat, an animated badge. Clicking an unowned purchasable hat passes its
 * sku to g.a. An unowned coin hat the player can afford spends coins, marks it owned, saves
 * PlayerData, logs an event and plays the unlock animation. Clicking an owned hat selects it.
 * Ownership is read from PlayerData in the constructor and then tracked in owned; every click ends
 * with an all-hats-owned achievement check.
 */
package com.cydaro.meatball.ui.menu;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.h;
import com.badlogic.gdx.pay.g;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.x;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.HatType;
import com.cydaro.meatball.PlayerData;
import com.cydaro.meatball.achievements.AchievementId;
import com.cydaro.meatball.analytics.EventType;
import com.cydaro.meatball.analytics.GameEvent;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.screen.PurchasableScreen;
import com.cydaro.meatball.text.TextRenderer;
import com.cydaro.meatball.ui.MenuButton;
import com.cydaro.meatball.ui.TintedIcon;
import com.cydaro.scene.SceneNodeAccessor;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Linear;

import java.util.Map;

public final class HatButton extends MenuButton {
	public HatType hat;
	public TintedIcon lockIcon;
	/**
	 * Taken from a pool the first time act runs, and only for the SUPPORTER hat.
	 */
	private k supporterIcon;

	private String priceText;

	/**
	 * Effects added by playPurchaseTween; act updates them and drawButton draws them.
	 */
	private final Array<k> particles = new Array<k>();

	public boolean owned;

	public HatButton(HatType hat) {
		super(0f, 0f, 1.5f, 1.5f, Assets.get(hat.textureName));
		this.hat = hat;
		// The lock starts at button size, 50 below; setX and setY later move it onto the button.
		this.lockIcon = new TintedIcon(Assets.get("icon_lock"), 0f, -50f, this.rect.width, this.rect.height);

		this.lockIcon.alpha = 1f;
		this.lockIcon.setScale(0.5f);
		this.owned = PlayerData.getInstance().isOwned(hat);

		if (this.owned) {
			this.lockIcon.alpha = 0f;
		}

		// Purchasable hats take their price text from g.b(sku).b when g.b() is true, falling back
		// to an empty string; coin hats show the coin price.
		if (isPurchasable()) {
			if (g.b()) {
				this.priceText = g.b(hat.purchaseInfo.sku).b;
			}
			if (this.priceText == null) this.priceText = "";
		} else {
			this.priceText = "" + hat.price;
		}
	}

	private boolean isPurchasable() {
		return (hat.purchaseInfo != null);
	}

	@Override
	public final void setX(float x) {
		super.setX(x);
		this.lockIcon.setX(this.getX());
	}

	@Override
	public final void drawButton(float dt, ad batch, float x, float y, float scaleX, float scaleY) {
		super.drawButton(dt, batch, x, y, scaleX, scaleY);

		this.lockIcon.draw(dt, batch);

		for (int i = 0; i < this.particles.size; i++) {
			this.particles.get(i).a(batch, dt);
		}

		// The price label sits 0.75 right and 0.2 below the button, for any unowned hat except
		// NONE.
		if (!this.hat.equals(HatType.NONE) && !this.owned) {
			final float priceOffset = 0.75f;
			TextRenderer.draw(this.priceText, this.getX() + priceOffset, this.getY() - 0.2f, batch);
		}

		if (this.hat == HatType.SUPPORTER && this.supporterIcon != null) {
			this.supporterIcon.a(batch);
		}
	}

	@Override
	public final void setY(float y) {
		super.setY(y);
		this.lockIcon.setY(this.getY());
	}

	@Override
	public final void act(float dt) {
		super.act(dt);

		this.lockIcon.act(dt);

		for (int i = 0; i < this.particles.size; i++) {
			this.particles.get(i).a(dt);
		}

		if (this.hat == HatType.SUPPORTER) {
			if (this.supporterIcon == null) this.supporterIcon = Assets.supporterIconPool.obtain();
			// The badge is repositioned every frame 0.75 right of and above the button, so it
			// follows stage movement.
			this.supporterIcon.a(this.getX() + 0.75f, this.getY() + 0.75f);
			this.supporterIcon.a(dt);
		}
	}

	@Override
	public final void onClick() {
		if (!this.owned) {
			if (isPurchasable() && g.b()) {
				if (!g.b()) {
					h.a.debug("HatButton", "No PurchaseSystem found, unable to purchase hat");
				} else {
					g.a(hat.purchaseInfo.sku);
					
					/* Notify purchasing state */
					x screen = Game.getInstance().screen;
					if (h.a.getType().equals(ApplicationType.iOS)) {
						if (screen instanceof PurchasableScreen) {
			                (PurchasableScreen.class.cast(screen)).setPurchasing(true);
						}
					}
				}
			}
			else {
				// With too few coins nothing is bought; only the all-hats check below still runs.
				if (this.hat.price <= PlayerData.getInstance().coins) {
					this.playPurchaseTween();
					
					/* Try unlocking BUY_HAT achievement */
					Game.getInstance().unlockAchievement(AchievementId.BUY_HAT);

					PlayerData playerData = PlayerData.getInstance();

					// The balance is captured before spend, so the event reports coins held at
					// purchase time.
					final long coinsBefore = playerData.coins;
					playerData.spend(this.hat.price);
					// The map is updated before the save and before the all-hats check at the end
					// of this method.
					playerData.ownedHats.put(this.hat, true);
					this.owned = true;

					PlayerData.save();
					
					/* Analytics */
					GameEvent event = GameEvent.create(EventType.BUY_ITEM);
					event.params.entries.put("hat", this.hat.toString());
					event.params.entries.put("coinsOnPurchase", Long.toString(coinsBefore));

					Game.getInstance().logEvent(event);
					GameEvent.track(event);
				}
			}
		} else {
			if (this.owned) {				
				PlayerData.getInstance().selectedHat = this.hat;
				
				/* Analytics */
				GameEvent event = GameEvent.create(EventType.SELECT_HAT);
				event.params.entries.put("hat", this.hat.toString());

				Game.getInstance().logEvent(event);
				GameEvent.track(event);
			}
		}
		
		/* Try unlocking "BUY_ALL_HATS" achievement */
		Map<HatType, Boolean> ownedHats = PlayerData.getInstance().ownedHats;
		boolean allOwned = true;
		
		for(HatType hatType : HatType.values()) {
			// A missing map entry counts as not owned; the loop stops at the first unowned hat.
			if (ownedHats.get(hatType) == null || ownedHats.get(hatType) == false) {
				 allOwned = false;
				 break;
			}
		}
		
		if (allOwned)
		{
			Game.getInstance().unlockAchievement(AchievementId.BUY_ALL_HATS);
		}
	}

	@Override
	public final boolean isActive() {
		// Purchasable hats are always active, bypassing canPress and stage.inputEnabled. Coin hats
		// are active only when owned or affordable, so unaffordable ones draw grey and ignore
		// presses.
		if (isPurchasable()) {
			return true;
		}
		return super.isActive() && (this.owned || this.hat.price <= PlayerData.getInstance().coins);
	}

	/**
	 * Reshows the lock at the button and spawns a marker at the button centre. The lock then rises
	 * 1.5 with Quad.OUT over one second after a 0.25 s delay, while fading to zero linearly over
	 * one second. E.g. a button at y = 2 sends the lock to 3.5.
	 */
	public final void playPurchaseTween() {
		float markerCenterX = this.getX() + this.rect.width / 2f;
		float markerCenterY = this.getY() + this.rect.height / 2f;

		this.lockIcon.alpha = 1f;
		this.lockIcon.setPosition(this.getX(), this.getY());

		m p = Assets.markerPool.obtain();
		p.a(markerCenterX, markerCenterY);
		particles.add(p);

		Tween moveUpTween = Tween.to(this.lockIcon, SceneNodeAccessor.Y, 1f).target(this.getY() + 1.5f);
		moveUpTween.equation = Quad.OUT;
		this.getTweens().add(moveUpTween);
		moveUpTween.delay(0.25f);

		Tween fadeOutTween = Tween.to(this.lockIcon, SceneNodeAccessor.ALPHA, 1f).target(0f);
		fadeOutTween.equation = Linear.INOUT;
		this.getTweens().add(fadeOutTween);
	}
}
