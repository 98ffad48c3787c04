/*
 * The fisherman sprite, scaled to 0.8 about its centre, shows a fixed idle frame or loops drag
 * frames depending on currentStatus. Nothing in this class changes the status; act reads it each
 * frame and swaps the drawable to match.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.MainScreen;

public class Fisher extends Image {
    public enum status{
       idle, drag
    }
    public status currentStatus = status.idle;
    private TextureRegion[] regions;
    private TextureRegion currentFrame;
    private MainScreen screen;
    private TextureRegionDrawable regionIdle;
    private float dura;
    private Animation animationDrag;

    public Fisher(TextureRegion[] region, MainScreen screen){
        super(region[0]);
        regions = region;
        this.screen = screen;
        regionIdle = new TextureRegionDrawable(ResourceManager.shared().atlas.findRegion("fisher1"));

        setOrigin(getWidth()/2, getHeight()/2);

        dura = 0;
        animationDrag = new Animation(0.3f, regions);

        setScale(0.8f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if(currentStatus == status.drag){
            // dura advances only while dragging, so the animation resumes where it stopped instead
            // of restarting; each frame lasts 0.3 seconds.
            dura += delta;
            currentFrame = animationDrag.getKeyFrame(dura, true);
            setDrawable(new TextureRegionDrawable(currentFrame));
        }else {
            setDrawable(regionIdle);
        }
    }
}
