/*
 * The fishing line and hook as a group, driven by a state machine in act. In rotate it swings back
 * and forth. In drop it lengthens until the hook leaves the area. In the two drag states it reels
 * in. setStatus pays out any attached fish, clam or gift when rotation resumes, and keeps the
 * Fisher's pose in step, so setFisher must be called before any status change.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.MainScreen;

public class Rod extends Group {
	public enum status {
		rotate, drag_empty, drag_item, drop
	}
	
	/**
	 * Starts swinging; other objects set it to drag_item when they hook something.
	 */
	public status currentStatus = status.rotate;
	public int angle = 0;
	boolean isRight = true;
	public int currentDelta = 2;
	private int speedDrag = 6;
	private MainScreen screen;
	private Fisher fisher;
	private Fish fish;
	private Clam clam;
	private Gift gift;
	
	public Image imgRod;
	public Image imgHook;
	public void setFisher(Fisher fisher) {
		this.fisher = fisher;
	}

	public void setSpeedDrag(int speed) {
		this.speedDrag = speed;
	}

	public int getSpeedDrag() {
		return this.speedDrag;
	}

	public Rod(MainScreen mScreen) {
		super();
		screen = mScreen;
		setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		imgRod = new Image(ResourceManager.shared().atlas.findRegion("line"));

		this.imgRod.setPosition(-this.imgRod.getWidth() / 2, 0);
		// Line length is stored as a negative height so the line grows downward from the group
		// origin; the hook methods use its absolute value.
		this.imgRod.setHeight(-50);
		this.imgRod.setOrigin(0, 0);

		this.addActor(this.imgRod);
		imgHook = new Image(
				ResourceManager.shared().atlas.findRegion("hook"));
		imgHook.setPosition(-imgHook.getWidth() / 2,
				imgRod.getHeight() - imgHook.getHeight() / 2);
		this.addActor(imgHook);
		
	}

	@Override
	public void act(float delta) {

		super.act(delta);
		// Swings one degree per frame between -70 and 80, reversing exactly at those values, so
		// angle stays an integer that matches the rotation applied.
		if (currentStatus == status.rotate) {
			if (isRight) {
				rotateBy(1);
				angle++;
				if (angle == 80)
					isRight = false;
			} else {
				rotateBy(-1);
				angle--;
				if (angle == -70)
					isRight = true;
			}
		} else if (currentStatus == status.drop) {
			// Each frame lengthens by speedDrag/3, which is 2 units at the default speed of 6.
			// Once the hook goes below y = 0 or outside x from 0 to 800, reeling starts with
			// nothing on the hook.
			if ((getYHook() > 0) && (getXHook() < 800)
					&& (getXHook() > 0)) {
				imgRod.setHeight(imgRod.getHeight() - getSpeedDrag() / 3.0f);
				imgHook.setPosition(-imgHook.getWidth() / 2,
						imgRod.getHeight() - imgHook.getHeight() / 2);
			} else
				setStatus(status.drag_empty);
		} else if (currentStatus == status.drag_item) {
			// Reels in until the hook's local y reaches -50, then switches back to rotate, which
			// triggers the payout.
			if (imgHook.getY() < -50) {
				imgRod.setHeight(imgRod.getHeight() + getSpeedDrag() / 3.0f);
				imgHook.setPosition(-imgHook.getWidth() / 2,
						imgRod.getHeight() - imgHook.getHeight() / 2);

			} else
				setStatus(status.rotate);
		} else if (currentStatus == status.drag_empty) {
			if (imgHook.getY() < -50) {
				imgRod.setHeight(imgRod.getHeight() + getSpeedDrag() / 3.0f);
				imgHook.setPosition(-imgHook.getWidth() / 2,
						imgRod.getHeight() - imgHook.getHeight() / 2);
			} else
				setStatus(status.rotate);
		}
	}

	public void setStatus(status status) {
		// Payout happens on entry to rotate: credit the item, remove it from the stage and the
		// level list, clear the field, and for clams and gifts ask the screen to spawn a
		// replacement.
		if (status == status.rotate) {
			if (fish != null) {
				
				screen.flyMoney(fish.money);
				fish.remove();
				screen.level.fishs.remove(fish);
				fish = null;
			}
			if(clam != null){
				if (Base.GI().enablePearl == true)
					screen.flyMoney(100);
				else
					screen.flyMoney(clam.money);
				clam.remove();
				screen.level.clams.remove(clam);
				clam = null;
				screen.initClam();
			}
			if(gift != null){
				switch (gift.type) {
				case 1:
					screen.zoomPill();
					break;
				case 2:
					screen.flyMoney(20);
					break;
				case 3:
					screen.flyMoney(100);
					break;
				case 4:
					screen.flyMoney(300);
					break;

				default:
					break;
				}
				gift.remove();
				screen.level.gifts.remove(gift);
				gift = null;
				screen.initGift();
			}
		}
		// The fisher is idle while swinging or dropping, and in its drag pose while reeling.
		if (status == status.rotate || status == status.drop) {
			fisher.currentStatus = Fisher.status.idle;
		} else {
			fisher.currentStatus = Fisher.status.drag;
		}

		// Each new drop resets speed to 6 unless it is 8 or 10, so those two boosted speeds carry
		// over.
		if (status == status.drop) {
			if ((this.getSpeedDrag() != 8) && (this.getSpeedDrag() != 10))
				this.setSpeedDrag(6);
		}

		this.currentStatus = status;

	}
	/**
	 * Hook x is the line length times sin(angle), measured from the screen anchor. Example: a
	 * length of 100 at 30 degrees places the hook at anchor.x + 50.
	 */
	public float getXHook() {
		float a = Math.abs(imgRod.getHeight());
		float x = (float) Math.sin(Math.toRadians(angle));
		return screen.anchor.x + a * x;
	}

	/**
	 * y falls below the anchor by length times cos(angle); at 0 degrees the hook hangs straight
	 * down by the full length.
	 */
	public float getYHook() {
		float a = Math.abs(imgRod.getHeight());
		float y = (float) Math.cos(Math.toRadians(angle));
		return screen.anchor.y - a * y;
	}
	public void setFish(Fish fish){
		this.fish = fish;
	}
	public void setClam(Clam clam){
		this.clam = clam;
	}
	public void setGift(Gift gift){
		this.gift = gift;
	}
}
