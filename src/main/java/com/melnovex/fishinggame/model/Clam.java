/*
 * A clam that switches between open and closed after a random number of seconds, and can be hooked
 * only while open. While open it tests its pearl against the rod's hook each frame. A hit marks it
 * as dying and puts the rod into dragging, with this clam attached and a drag speed of 7. Once
 * dying it stops toggling and only the pearl follows the hook, while the shell images stay in
 * place. setRod must be called before the first act, because act reads the rod.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.MainScreen;

public class Clam extends Group {
    public enum status{
       open,
       close,
       die
    }
    private Rod rod;
    public status currentStatus = status.open;
    private MainScreen screen;
    private Image clamOpen;
    private Image clamClose;
    private Image pearl;
    /**
     * time holds the last toggle in whole seconds, and interval holds the 5 to 9 seconds that must
     * pass before the next toggle.
     */
    double time;
    double interval;
    public  int money;

    public Clam(MainScreen screen){
        this.screen = screen;

        clamOpen = new Image(ResourceManager.shared().atlas.findRegion("clam3"));
        addActor(clamOpen);

        clamClose = new Image(ResourceManager.shared().atlas.findRegion("clam1"));
        addActor(clamClose);
        clamClose.setVisible(false);

        pearl = new Image(ResourceManager.shared().atlas.findRegion("pearl"));
        addActor(pearl);

        setOrigin(getWidth()/2, getHeight()/2);

        // Integer division truncates milliseconds to whole seconds before the value is stored as a
        // double.
        time = System.currentTimeMillis() / 1000;
        interval = Base.GI().random(5) + 5;

        // Fixed reward of 60, against 5 to 30 for fish.
        money = 60;
    }

    public void setRod(Rod rod){

        this.rod = rod;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if(currentStatus != status.die) {

            // Toggles only after more than interval whole seconds; with interval 7 and time 10,
            // the flip happens once the clock reads 18.
            if (System.currentTimeMillis() / 1000 - time > interval) {
                if(currentStatus == status.open) {
                    currentStatus = status.close;
                    clamOpen.setVisible(false);
                    pearl.setVisible(false);
                    clamClose.setVisible(true);
                }else{
                    currentStatus = status.open;
                    clamOpen.setVisible(true);
                    pearl.setVisible(true);
                    clamClose.setVisible(false);
                }
                time = System.currentTimeMillis() / 1000;
            }
        }

        if (currentStatus == status.die) {
            // The pearl is a child of this group, so subtracting the group's x and y turns the
            // hook's position into local coordinates, centring the pearl on the hook.
            pearl.setPosition(rod.getXHook() - pearl.getWidth() / 2 - getX(), rod.getYHook() - pearl.getHeight() / 2 - getY());
        }

        if(currentStatus == status.open) {
            checkCollision();
        }
    }

    /**
     * Hit test on a narrowed pearl box. The box is shifted right by a quarter of the pearl's width
     * and must overlap the hook box by at least a third on each side. A rod that is already
     * dragging an item is never given another.
     */
    public void checkCollision() {
        float xPearl = getX() + pearl.getWidth()/4;
        float yPearl = getY();
        float wPearl = pearl.getWidth();
        float hPearl = pearl.getHeight();

        float xHook = rod.getXHook();
        float yHook = rod.getYHook();
        float wHook = rod.imgHook.getWidth();
        float hHook = rod.imgHook.getHeight();

        if ((rod.currentStatus != Rod.status.drag_item) && ((xPearl + 2*wPearl/3) >= xHook) && (yPearl + 2*hPearl/3 >= yHook) && ((xPearl + wPearl/3) <= (xHook + wHook)) && ((yPearl + hPearl/3) <= (yHook + hHook ))) {
            currentStatus = status.die;
            rod.setStatus(Rod.status.drag_item);

            rod.setClam(this);
            screen.rod.setSpeedDrag(7);
        }
    }
}
