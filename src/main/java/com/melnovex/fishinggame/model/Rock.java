/*
 * An image of a rock that becomes the rod's load when the hook touches it. On each act it tests
 * its bounds against the hook box of the Rod given through setRod, which must be set before the
 * first act.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Rock extends Image {

	public Rock(TextureRegion region) {
		super(region);

	}
	private Rod rod;
	public void setRod(Rod rod) {
		this.rod = rod;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		checkCollision();
	}

	public void checkCollision() {
		float x1 = this.getX();
		float y1 = this.getY();
		float w1 = this.getWidth();
		float h1 = this.getHeight();

		float x2 = rod.getXHook();
		float y2 = rod.getYHook();
		float w2 = rod.imgHook.getWidth();
		float h2 = rod.imgHook.getHeight();

		// Uses an axis-aligned box overlap, and skips the check while the rod is already pulling
		// something, so a rock cannot trigger twice.
		if ((rod.currentStatus != Rod.status.drag_item)
				&& (x1 + w1 >= x2 && y1 + h1 >= y2 && x1 <= x2 + w2 && y1 <= y2
						+ h2)) {
			// The origin chosen depends on whether the rock lies in the left or right part of the
			// screen, split at x = 400.
			if (this.getX() <= 400)
				setOrigin(this.getWidth() / 3, this.getHeight() / 3);
			else
				setOrigin(this.getWidth() / 4, 0);
			rod.setStatus(Rod.status.drag_item);
		}
	}

}
