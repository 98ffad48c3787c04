/*
 * Runs one round of the fishing game. The constructor builds the HUD labels, fisher, rod, win and
 * lose panels, and the pause and settings dialogs across two stages. show() then calls resetGame,
 * which has Level build the round for the level number in Base and places its clams, gifts, rocks
 * and fish on the main stage along with the rod. On each frame that is neither paused nor over,
 * update acts both stages, refreshes the time and money labels, checks for the end of the round
 * and tops up bubbles. A touch drops the rod while it is rotating, and onBackPress toggles pause.
 */
package com.melnovex.fishinggame.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.melnovex.fishinggame.MainGame;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.Controller;
import com.melnovex.fishinggame.controller.MySound;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.model.Bubble;
import com.melnovex.fishinggame.model.DialogPause;
import com.melnovex.fishinggame.model.DialogSetting;
import com.melnovex.fishinggame.model.Fisher;
import com.melnovex.fishinggame.model.Level;
import com.melnovex.fishinggame.model.MyButton;
import com.melnovex.fishinggame.model.Rod;
import com.melnovex.fishinggame.model.Rod.status;
import com.melnovex.fishinggame.model.SeaWeed;

import java.util.HashMap;
import java.util.Map;

public class MainScreen extends DefaultScreen implements InputProcessor {
    private Controller                controller;
    private Fisher                    fisher;
    /**
     * Set by onCheckWin when the round ends and cleared by resetGame; while it is true, update
     * does nothing, so both stages stop acting.
     */
    private boolean                   gameover        = false;
    /**
     * Toggled by onBackPress; while it is true, update stops and touchDown will not drop the rod.
     */
    public boolean                    gamepause       = false;
    public boolean                    isShoot         = false;
    public boolean                    isMoveObject    = false;
    public Vector2                    anchor          = new Vector2(365, 435);

    public Map<Integer, Integer>      contantWorms    = new HashMap<>();
    public Map<Integer, Integer>      contantFruits   = new HashMap<>();
    /**
     * Frame counter for updateTime; reset to 0 whenever it passes 60.
     */
    int                               count           = 0;
    /**
     * Frames counted by onCheckWin once the clock reads zero and no money is flying; reset after
     * it passes 10.
     */
    int                               num             = 0;
    boolean                           isTouch         = false;
    boolean                           isDrag          = false;
    private Label                     lblLevel1;
    private Label                     lblLevel2;
    private Label                     lblTime1;
    private Label                     lblTime2;
    private Label                     lblMyMoney1;
    private Label                     lblMyMoney2;

    private Label                     lblGoal1;
    private Label                     lblGoal2;
    public Level                      level;
    private Label                     lblMoneyFly;
    private Image                     imgPill;

    public Rod                        rod;
    private Group                     groupWin;
    private Group                     groupLose;

    private DialogPause               dialogPause;
    public DialogSetting              dialogSetting;
    

    public MainScreen(MainGame game) {
        super(game);
        stageMain = new Stage();
        stageMain.setViewport(viewport);
        stageDialog = new Stage();
        stageDialog.setViewport(viewport);
        LabelStyle styleblue = new LabelStyle(ResourceManager.shared().font, Color.PURPLE);
        LabelStyle styleYellow = new LabelStyle(ResourceManager.shared().font, Color.OLIVE);
        Image bkg = new Image(ResourceManager.shared().atlas.findRegion("bkg"));
        stageMain.addActor(bkg);
        SeaWeed seaWeed = new SeaWeed(ResourceManager.shared().atlas.findRegion("Seaweed2"));
        seaWeed.setPosition(60, 0);
        stageMain.addActor(seaWeed);
        Bubble bubble = new Bubble(ResourceManager.shared().atlas.findRegion("bubble3"), this);
        // The first bubble starts just below the bottom edge at a random x; update adds the rest.
        bubble.setPosition(Base.GI().random(800), -5);
        stageMain.addActor(bubble);
        bubbles.add(bubble);

        lblLevel1 = new Label("Level:", styleYellow);
        lblLevel1.setPosition(650, 430);
        stageMain.addActor(lblLevel1);

        lblLevel2 = new Label("1", styleblue);
        lblLevel2.setPosition(740, 430);
        stageMain.addActor(lblLevel2);

        lblTime1 = new Label("Time:", styleYellow);
        lblTime1.setPosition(650, 390);
        stageMain.addActor(lblTime1);

        lblTime2 = new Label("", styleblue);
        lblTime2.setPosition(740, 402);
        stageMain.addActor(lblTime2);

        lblMyMoney1 = new Label("Money:", styleYellow);
        lblMyMoney1.setPosition(10, 430);
        stageMain.addActor(lblMyMoney1);

        lblMyMoney2 = new Label("", styleblue);
        lblMyMoney2.setPosition(120, 440);
        stageMain.addActor(lblMyMoney2);

        lblGoal1 = new Label("Goal:", styleYellow);
        lblGoal1.setPosition(10, 390);
        stageMain.addActor(lblGoal1);

        lblGoal2 = new Label("", styleblue);
        lblGoal2.setPosition(120, 402);
        stageMain.addActor(lblGoal2);

        // The level is filled only later, when resetGame calls createLevel with the level number
        // from Base.
        level = new Level(this);

        initFisher();

        // Hidden until flyMoney runs; while this label has actions, onCheckWin holds off judging
        // the round.
        lblMoneyFly = new Label("100$", styleblue);
        lblMoneyFly.setPosition(fisher.getX(), fisher.getY());
        lblMoneyFly.setVisible(false);
        stageMain.addActor(lblMoneyFly);

        imgPill = new Image(ResourceManager.shared().atlas.findRegion("pill"));
        imgPill.setPosition(fisher.getX(), fisher.getY());
        imgPill.setVisible(false);
        imgPill.setOrigin(imgPill.getWidth() / 2, imgPill.getHeight() / 2);
        stageMain.addActor(imgPill);

        // The rod is not added to the stage here; resetGame adds it after the fish and other
        // objects, so it draws above them.
        rod = new Rod(this);
        rod.setPosition(anchor.x, anchor.y);
        rod.setFisher(fisher);

        // stageDialog already exists at this point, so the multiplexer includes it even though its
        // panels and dialogs are added below.
        setInput(stageMain);

        groupWin = new Group();
        Image imgWin = new Image(ResourceManager.shared().atlas.findRegion("win"));
        groupWin.addActor(imgWin);

        // By the time this panel shows, onCheckWin has already raised the level in Base and saved
        // it together with the money.
        MyButton btnNext = new MyButton(ResourceManager.shared().atlas.findRegion("btnnext")) {
            @Override
            public void processClicked() {
                game.setScreen(new ShopScreen(game));
            }
        };

        // The buttons are centred on x 400, the middle of the 800-wide world, and quit sits below
        // next.
        btnNext.setPosition(400 - btnNext.getWidth() / 2, 100);
        groupWin.addActor(btnNext);
        MyButton btnQuit = new MyButton(ResourceManager.shared().atlas.findRegion("btnquit")) {
            @Override
            public void processClicked() {
                game.defaultScreen = new MenuScreen(game);
                game.setScreen(game.defaultScreen);
            }
        };
        btnQuit.setPosition(btnNext.getX(), 50);
        groupWin.addActor(btnQuit);
        groupWin.setVisible(false);

        stageDialog.addActor(groupWin);

        groupLose = new Group();
        Image imgLose = new Image(ResourceManager.shared().atlas.findRegion("lose"));
        groupLose.addActor(imgLose);
        MyButton btnRePlay = new MyButton(ResourceManager.shared().atlas.findRegion("btnRePlay")) {
            @Override
            public void processClicked() {
                game.setScreen(new ShopScreen(game));
            }
        };
        btnRePlay.setPosition(400 - btnRePlay.getWidth() / 2, 100);
        groupLose.addActor(btnRePlay);
        MyButton btnQuit2 = new MyButton(ResourceManager.shared().atlas.findRegion("btnquit")) {
            @Override
            public void processClicked() {
                game.defaultScreen = new MenuScreen(game);
                game.setScreen(game.defaultScreen);
            }
        };
        btnQuit2.setPosition(btnRePlay.getX(), 50);
        groupLose.addActor(btnQuit2);
        groupLose.setVisible(false);

        stageDialog.addActor(groupLose);

        dialogPause = new DialogPause(this);
        // Centred in the 800 by 480 world by subtracting half the dialog's size from 400, 240.
        dialogPause.setPosition(400 - dialogPause.getWidth() / 2, 240 - dialogPause.getHeight() / 2);
        dialogPause.setVisible(false);
        stageDialog.addActor(dialogPause);

        dialogSetting = new DialogSetting(this);
        dialogSetting.setPosition(400 - dialogSetting.getWidth() / 2, 240 - dialogSetting.getHeight() / 2);
        stageDialog.addActor(dialogSetting);
        dialogSetting.setVisible(false);

    }

    /**
     * The amount is added to Base.currentMoney only when the label lands, one second after the
     * call; until then the money label shows the old total and onCheckWin waits. Each call queues
     * its own sequence, so every amount is added once its own flight ends.
     */
    public void flyMoney(final int money) {
        lblMoneyFly.setPosition(fisher.getX(), fisher.getY());
        lblMoneyFly.setVisible(true);
        lblMoneyFly.setText(money + "$");
        lblMoneyFly.addAction(Actions.sequence(Actions.moveTo(lblMyMoney2.getX(), lblMyMoney2.getY() - 10, 1f), Actions.run(new Runnable() {

            @Override
            public void run() {
                lblMoneyFly.setVisible(false);
                Base.GI().currentMoney += money;
            }
        })));
    }

    /**
     * Grows the pill to 1.5 times its size over one second, shrinks it back in 0.2 seconds, then
     * hides it and raises the rod's drag speed to 10, above the 8 that resetGame sets when the
     * pill is enabled.
     */
    public void zoomPill() {
        imgPill.setVisible(true);
        imgPill.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 1f), Actions.scaleTo(1, 1, 0.2f), Actions.run(new Runnable() {

            @Override
            public void run() {
                imgPill.setVisible(false);
                rod.setSpeedDrag(10);
            }
        })));
    }

    public void initClam() {

        // At most the first clam in the level's list is placed; with an empty list, none is.
        int size = level.clams.size();

        if (size > 1) {
            size = 1;
        }
        float x, y;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                x = Base.GI().random(700);
                y = Base.GI().random(250);
            } else {
                if (level.clams.get(i - 1).getX() + 150 < 700)
                    x = level.clams.get(i - 1).getX() + 150;
                else
                    x = level.clams.get(i - 1).getX() - 150;
                if (level.clams.get(i - 1).getY() + 100 < 250)
                    y = level.clams.get(i - 1).getY() + 100;
                else
                    y = level.clams.get(i - 1).getY() - 100;
            }

            // The chosen x, y becomes the clam's centre, because half its width and height is
            // subtracted.
            level.clams.get(i).setPosition(x - level.clams.get(i).getWidth() / 2, y - level.clams.get(i).getHeight() / 2);
            stageMain.addActor(level.clams.get(i));
            // Each placed object gets the rod, as the fish do in resetGame.
            level.clams.get(i).setRod(rod);
        }
    }

    public void initRock() {
        // Same placement as initClam, but the random y range is 100 rather than 250, which keeps
        // rocks nearer the bottom.
        int size = level.rocks.size();
        if (size > 1) {
            size = 1;
        }
        float x, y;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                x = Base.GI().random(700);
                y = Base.GI().random(100);
            } else {
                if (level.rocks.get(i - 1).getX() + 150 < 700)
                    x = level.rocks.get(i - 1).getX() + 150;
                else
                    x = level.rocks.get(i - 1).getX() - 150;
                if (level.rocks.get(i - 1).getY() + 100 < 100)
                    y = level.rocks.get(i - 1).getY() + 100;
                else
                    y = level.rocks.get(i - 1).getY() - 100;
            }
            level.rocks.get(i).setPosition(x - level.rocks.get(i).getWidth() / 2, y - level.rocks.get(i).getHeight() / 2);
            stageMain.addActor(level.rocks.get(i));
            level.rocks.get(i).setRod(rod);
        }
    }

    public void initGift() {
        int size = level.gifts.size();
        if (size > 1) {
            size = 1;
        }
        float x, y;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                x = Base.GI().random(700);
                y = Base.GI().random(250);
            } else {
                if (level.gifts.get(i - 1).getX() + 150 < 700)
                    x = level.gifts.get(i - 1).getX() + 150;
                else
                    x = level.gifts.get(i - 1).getX() - 150;
                if (level.gifts.get(i - 1).getY() + 100 < 250)
                    y = level.gifts.get(i - 1).getY() + 100;
                else
                    y = level.gifts.get(i - 1).getY() - 100;
            }
            
            level.gifts.get(i).setPosition(x - level.gifts.get(i).getWidth() / 2, y - level.gifts.get(i).getHeight() / 2);
            stageMain.addActor(level.gifts.get(i));
            level.gifts.get(i).setRod(rod);
        }
    }

    /**
     * Reads the level and money from Base, so both must be set before the screen is shown; show()
     * calls this method each time.
     */
    public void resetGame() {
        lblLevel2.setText(Base.GI().currentLevel + "");
        lblMyMoney2.setText(Base.GI().currentMoney + "");
        // This call must run before the goal label and the init methods, since they read the goal
        // and object lists it builds.
        level.createLevel(Base.GI().currentLevel);
        if (Base.GI().enableClock) {
            // The clock power-up adds five ticks, so a 60-tick level starts at 65.
            level.time += 5;
        }
        if (Base.GI().enablePill) {
            rod.setSpeedDrag(8);
        }

        lblGoal2.setText(level.goal + "");
        initClam();
        initGift();
        initRock();
        for (int i = 0; i < level.fishs.size(); i++) {
            level.fishs.get(i).setDirection(Base.GI().random(10) >= 5);
            float x = Base.GI().random(800);
            float y = Base.GI().random(250);
            level.fishs.get(i).setPosition(x - level.fishs.get(i).getWidth() / 2, y - level.fishs.get(i).getHeight() / 2);
            stageMain.addActor(level.fishs.get(i));
            level.fishs.get(i).setRod(rod);
        }
        // Added last, so the rod draws over every object placed above.
        stageMain.addActor(rod);
        gameover = false;
        // Paired with onEnable, which onCheckWin calls on each frame once time has run out.
        game.my_interface.onDisable();
    }

    private void initFisher() {
        TextureRegion[] regionsFisher = { new TextureRegion(ResourceManager.shared().atlas.findRegion("fisher1")), new TextureRegion(ResourceManager.shared().atlas.findRegion("fisher2")) };
        fisher = new Fisher(regionsFisher, this);
        fisher.setPosition(400 - fisher.getWidth() / 2, 360);
        stageMain.addActor(fisher);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void show() {
        resetGame();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        stageMain.dispose();
        stageDialog.dispose();
    }

    @Override
    protected void update(float delta) {
        // Pause or game over freezes everything here, including the clock and bubble spawning, but
        // render still calls draw.
        if (!gamepause && !gameover) {
            stageMain.act();
            stageDialog.act();
            checkCollision();
            updateTime();
            updateMoney();
            onCheckWin();
            // At most one bubble is added per frame, until the shared list holds 15; new ones
            // start at a random depth below the bottom edge.
            if (bubbles.size() < 15) {
                Bubble bubble = new Bubble(ResourceManager.shared().atlas.findRegion("bubble3"), this);
                bubble.setPosition(Base.GI().random(800), -Base.GI().random(150));
                stageMain.addActor(bubble);
                bubbles.add(bubble);
            }
        }
    }

    private void updateTime() {
        // The label shows the time from before this frame's tick. The clock counts frames rather
        // than delta, so at 60 frames a second one tick lasts about a second. Time stops at 0: a
        // value of 1 becomes 0 and then stays there.
        lblTime2.setText("" + level.time);
        // one tick of the level clock every 61 frames
        if (count > 60) {
            count = 0;
            level.time = (level.time - 1 > 0) ? level.time - 1 : 0;
        }
        count++;
    }

    /**
     * Refreshed every frame, so the label picks up money added by flyMoney once a flight lands.
     */
    private void updateMoney() {
        lblMyMoney2.setText(Base.GI().currentMoney + "");
    }

    private void onCheckWin() {
        // The result waits until num passes 10, i.e. 11 frames at time zero, before gameover stops
        // updates. onEnable runs on each of those frames. num counts only once flying money has
        // landed, so a catch reeled in during the last second still counts.
        if (level.time == 0 && !lblMoneyFly.hasActions()) {
            // Money strictly below the goal loses; with a goal of 500, exactly 500 money wins.
            if (Base.GI().currentMoney < level.goal) {
                num++;
                if (num > 10) {
                    gameover = true;
                    groupWin.setVisible(false);
                    groupLose.setVisible(true);
                    num = 0;
                }
            } else {
                num++;
                if (num > 10) {
                    gameover = true;
                    groupLose.setVisible(false);
                    groupWin.setVisible(true);
                    num = 0;
                    // On a win, the next level number and the money are saved right away, before
                    // the panel's buttons can be pressed.
                    Base.GI().currentLevel++;
                    game.myPref.putLevel(Base.GI().currentLevel);
                    game.myPref.putMyMoney(Base.GI().currentMoney);
                }

            }
            game.my_interface.onEnable();
        }

    }

    @Override
    protected void draw(float delta) {
        stageMain.draw();
        stageDialog.draw();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only a rotating rod can be dropped; returning false lets the stages receive the same
        // touch, so dialog and panel buttons still work.
        if (rod.currentStatus == status.rotate && !gamepause) {
            rod.setStatus(status.drop);
            MySound.GI().startShoot();
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    private void checkCollision() {

    }

    @Override
    public void setInput(Stage stage) {
        // This screen comes first, then the given stage, then the dialog stage; onBackPress passes
        // stageDialog while paused, which leaves the main stage out so its actors get no input.
        InputMultiplexer input = new InputMultiplexer(this, stage,stageDialog);
        Gdx.input.setInputProcessor(input);
    }
    
    @Override
    public void onBackPress() {
        // Toggles pause: the first press stops update and shows the pause dialog, and the next
        // press hides it and gives the main stage input again.
        if(dialogPause.isVisible() == false)
        {
            gamepause = true;
            setInput(stageDialog);
            dialogPause.setVisible(true);
        }
        else
        {
            gamepause = false;
            setInput(stageMain);
            dialogPause.setVisible(false);
        }
    }

}
