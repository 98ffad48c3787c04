/*
 * A fish that animates and swims back and forth until it touches the rod's hook, then hangs on the
 * hook while the rod drags it in. The constructor sets the reward by type, setDirection picks the
 * frame set, and setBough sets a tilt. Each frame, act either animates, moves and tests the hook,
 * or, once caught, centres a still frame on the hook. On a catch the fish attaches itself to the
 * rod and, unless the rod already drags at speed 8 or 10, sets a drag speed by type. setRod must
 * be called before the first act.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melnovex.fishinggame.view.MainScreen;

public class Fish extends Image {
    public enum status{
       life,
       die
    }
    public int currentBough = 0;
    public status currentStatus = status.life;
    public boolean moveLeft;
    public int type = 1;
    int[] yLine = {100, 200, 300};
    private TextureRegion[] regionLeft;
    private TextureRegion[] regionRight;
    private TextureRegion currentFrame;
    private MainScreen screen;
    private Rod rod;
    private TextureRegionDrawable regionDie;
    /**
     * Seconds accumulated while alive, used to pick the looping animation frame.
     */
    private float dura;
    private Animation animation;
    private Rectangle bound;
    public int money;


    public Fish(TextureRegion[] region1, TextureRegion[] region2, MainScreen screen, int type){
        // Starts on the first left frame, which is also kept as the still image shown once caught.
        super(region1[0]);
        regionLeft = region1;
        regionRight = region2;
        this.screen = screen;
        regionDie = new TextureRegionDrawable(region1[0]);

        setOrigin(getWidth()/2, 0);

        dura = 0;
        // Frame time is 0.3 here but 0.2 after any setDirection call.
        animation = new Animation(0.3f, regionLeft);

        // Width and height are taken once here; x and y are kept current only through the
        // setPosition override.
        bound = new Rectangle(getX(), getY(), getWidth(), getHeight());

        this.type = type;
        // Reward by type: 1 gives 10, 2 gives 20, 3 gives 25, 4 gives 30 and 5 gives 5; any other
        // type leaves money at 0.
        switch (type){
            case 1:
                money = 10;
                break;
            case 2:
                money = 20;
                break;
            case 3:
                money = 25;
                break;
            case 4:
                money = 30;
                break;
            case 5:
                money = 5;
                break;
        }
    }

    public void setRod(Rod rod){
        this.rod = rod;
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        bound.setX(x);
        bound.setY(y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if(currentStatus== status.life) {
            dura += delta;
            // Picks the looping key frame from elapsed time and wraps it in a new drawable every
            // frame.
            currentFrame = animation.getKeyFrame(dura, true);
            setDrawable(new TextureRegionDrawable(currentFrame));

            move(delta);

            checkCollision();
        }else {
            setDrawable(regionDie);
            // Centres the caught fish on the hook each frame.
            setPosition(rod.getXHook() - getWidth() / 2, rod.getYHook() - getHeight() / 2);
        }
    }

    public Rectangle getBound() {
        return bound;
    }

    public void setBough(int index){
        currentBough = index;
        // Tilt for bough index 0 to 3 is 80, 30, 0 and -45 degrees; any other index keeps the
        // current rotation.
        switch (currentBough){
            case 0:
                setRotation(80);
                break;
            case 1:
                setRotation(30);
                break;
            case 2:
                setRotation(0);
                break;
            case 3:
                setRotation(-45);
                break;
        }
    }

    public void setDirection(boolean isLeft){
        moveLeft = isLeft;
        if(isLeft){
            animation = new Animation(0.2f, regionLeft);
        }else{
            animation = new Animation(0.2f, regionRight);
        }
    }

    private void move(float delta){
        // Turns at the edges: past 800 plus its width it heads left, and below minus twice its
        // width it heads right. A 50-wide fish turns at x 850 and x -100, moving 30 units per
        // second.
        if(getX() >= (800 + getWidth())){
            setDirection(true);
        }

        if(getX() < (-2 * getWidth())){
           setDirection(false);
        }
        if(moveLeft){
            setX(getX() - delta * 30);
        }else {
            setX(getX() + delta * 30);
        }
    }

    public void setStatus(status status_)
    {
        // rotateBy adds to any tilt already set by setBough, so a bough-0 fish caught at a rod
        // angle of 120 ends at 110 degrees.
        if(status_ == status.die)
        {
            this.rotateBy(rod.angle - 90 );
        }
        currentStatus = status_;
    }

    /**
     * Plain box overlap between the fish's bounds and the hook image's bounds, skipped while the
     * rod is already dragging an item.
     */
    public void checkCollision() {
        float xFish = getX();
        float yFish = getY();
        float wFish = getWidth();
        float hFish = getHeight();

        float xHook = rod.getXHook();
        float yHook= rod.getYHook();
        float wHook = rod.imgHook.getWidth();
        float hHook = rod.imgHook.getHeight();

        if (rod.currentStatus != Rod.status.drag_item && (xFish + wFish >= xHook) && (yFish + hFish  >= yHook) && (xFish <= xHook + wHook) && (yFish <= yHook + hHook)) {
            // The origin is set before the die rotation, so the rotation pivots around it. Fish at
            // x 400 or less pivot at a third of their size; the rest pivot at a quarter of their
            // width on the bottom edge.
            if(getX()<=400) {
                setOrigin(getWidth()/3, getHeight()/3);
            }else{
                setOrigin(getWidth()/4, 0);
            }
            setStatus(status.die);
            rod.setStatus(Rod.status.drag_item);
            rod.setFish(this);
            // Drag speeds 8 and 10 are left unchanged; otherwise the speed runs from 7 for type 1
            // down to 3 for type 5.
            if(screen.rod.getSpeedDrag() != 8 && screen.rod.getSpeedDrag() != 10) {
                switch (type) {
                    case 1:
                        screen.rod.setSpeedDrag(7);
                        break;
                    case 2:
                        screen.rod.setSpeedDrag(6);
                        break;
                    case 3:
                        screen.rod.setSpeedDrag(5);
                        break;
                    case 4:
                        screen.rod.setSpeedDrag(4);
                        break;
                    case 5:
                        screen.rod.setSpeedDrag(3);
                        break;
                }
            }
        }
    }


}
