/*
 * Animates a bubble image that rises and slowly grows. Once it passes the top, it removes itself
 * from both its parent and the owning screen's bubble list.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.DefaultScreen;

public class Bubble extends Image {
    private DefaultScreen screen;
    private TextureRegionDrawable bubbleSmall;
    private TextureRegionDrawable bubbleMedium;
    private TextureRegionDrawable bubbleBig;

    public Bubble(TextureRegion textureRegion, DefaultScreen screen_) {
        super(textureRegion);
        this.screen = screen_;
        bubbleSmall = new TextureRegionDrawable(ResourceManager.shared().atlas.findRegion("bubble3"));
        bubbleMedium = new TextureRegionDrawable(ResourceManager.shared().atlas.findRegion("bubble2"));
        bubbleBig = new TextureRegionDrawable(ResourceManager.shared().atlas.findRegion("bubble1"));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Rises 50 units per second and grows 2 units per second in width and height; at 60 fps
        // that is about 0.83 units up per frame.
        setY(getY() + 50 * delta);
        setSize(getWidth() + 2 * delta , getHeight() + 2 * delta);

        // Past y 320 it detaches from its parent and from screen.bubbles, so the screen stops
        // tracking it.
        if(getY() > 320)
        {
            remove();
            screen.bubbles.remove(this);
        }
    }
}
