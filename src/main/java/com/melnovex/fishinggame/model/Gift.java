/*
 * A closed gift with a random type from 1 to 4 that the rod's hook can pick up once. While closed,
 * it tests its image against the hook each frame. On a hit it puts the rod into dragging, attaches
 * itself and sets a drag speed of 7, then keeps its image centred on the hook.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.MainScreen;

public class Gift extends Group {
    public enum status{
       open,
       close,
       drag
    }
    public int money;
    private Rod rod;
    public status currentStatus = status.close;
    private MainScreen screen;
    private Image gift;
    public int type;

    public Gift(MainScreen screen){
        this.screen = screen;

        gift = new Image(ResourceManager.shared().atlas.findRegion("gift"));
        addActor(gift);

        setOrigin(getWidth()/2, getHeight()/2);

        // random(4) yields 0 to 3, so type is 1 to 4.
        type = Base.GI().random(4) + 1;
    }

    public void setRod(Rod rod){
        this.rod = rod;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if(currentStatus == status.drag){
            // The image is a child of this group, so subtracting the group's position converts the
            // hook's position to local coordinates.
            gift.setPosition(rod.getXHook() - gift.getWidth() / 2 - getX(), rod.getYHook() - gift.getHeight() / 2 - getY());
        }

        if(currentStatus == status.close) {
            checkCollision();
        }
    }

    public void checkCollision() {
        // As with the clam, the gift box is shifted right by a quarter of its width and must
        // overlap the hook box by a third on each side.
        float xGift = getX() + gift.getWidth()/4;
        float yGift = getY();
        float wGift = gift.getWidth();
        float hGift = gift.getHeight();

        float xHook = rod.getXHook();
        float yHook = rod.getYHook();
        float wHook = rod.imgHook.getWidth();
        float hHook = rod.imgHook.getHeight();

        if ((rod.currentStatus != Rod.status.drag_item) && ((xGift + 2*wGift/3) >= xHook) && (yGift + 2*hGift/3 >= yHook) && ((xGift + wGift/3) <= (xHook + wHook)) && ((yGift + hGift/3) <= (yHook + hHook ))) {

            rod.setStatus(Rod.status.drag_item);

            currentStatus = status.drag;

            rod.setGift(this);

            screen.rod.setSpeedDrag(7);

        }
    }
}
