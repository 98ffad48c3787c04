/*
 * A seaweed image that loops a five-frame sway animation, swapping its drawable on each act from
 * the time accumulated so far. The region passed to the constructor is shown only until the first
 * act.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melnovex.fishinggame.controller.ResourceManager;

public class SeaWeed extends Image {

	private TextureRegion currentFrame;
	private float dura;
	private Animation animation ;

	public SeaWeed(TextureRegion region) {
		super(region);
		// Frames run 2, 3, 4, 3, 2, so the loop sways out and back; at 0.3s each frame, one cycle
		// takes 1.5s.
		TextureRegion[] regions = {
				ResourceManager.shared().atlas.findRegion("Seaweed2"),
				ResourceManager.shared().atlas.findRegion("Seaweed3"),
				ResourceManager.shared().atlas.findRegion("Seaweed4"),
				ResourceManager.shared().atlas.findRegion("Seaweed3"),
				ResourceManager.shared().atlas.findRegion("Seaweed2") };
		 dura = 0;
		 animation = new Animation(0.3f, regions);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		dura += delta;
		// Looping key frame: at dura = 0.7, index 0.7 / 0.3 rounds down to 2, which selects
		// Seaweed4.
		currentFrame = animation.getKeyFrame(dura, true);
		setDrawable(new TextureRegionDrawable(currentFrame));
	}

}
