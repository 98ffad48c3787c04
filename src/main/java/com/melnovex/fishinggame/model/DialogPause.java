/*
 * Pause menu shown over the game, with four buttons stacked at heights 150, 105, 60 and 15.
 * Continue hides the dialog, gives input back to the main stage and clears the main screen's pause
 * flag. New Game resets level to 1 and money to 0, saves both and opens the shop. Settings shows
 * the settings dialog. Quit sets the game's default screen to a new menu screen and switches to
 * it.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.DefaultScreen;
import com.melnovex.fishinggame.view.MainScreen;
import com.melnovex.fishinggame.view.MenuScreen;
import com.melnovex.fishinggame.view.ShopScreen;

public class DialogPause extends Group {

    private DefaultScreen screen;
    private MyButton btnContinue;
    private MyButton btnNewGame;
    private MyButton btnSetting;
    private MyButton btnQuit;

    public DialogPause(DefaultScreen screen_)
    {
        super();
        screen = screen_;

        Image bkg = new Image(ResourceManager.shared().atlas.findRegion("bkgPause"));
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());

        btnContinue = new MyButton(ResourceManager.shared().atlas.findRegion("btncontinue")){
            @Override
            public void processClicked() {
                DialogPause.this.setVisible(false);
                // Input goes back to stageMain so touches reach the game again once unpaused.
                screen.setInput(screen.stageMain);
                ((MainScreen) screen).gamepause = false;
            }
        };
        // Centred horizontally in the dialog; the other three buttons reuse this x.
        btnContinue.setPosition(getWidth() / 2 - btnContinue.getWidth()/2, 150);
        addActor(btnContinue);

        btnNewGame = new MyButton(ResourceManager.shared().atlas.findRegion("btnnewgame")){
            @Override
            public void processClicked() {
                DialogPause.this.setVisible(false);
                Base.GI().currentLevel = 1;
                Base.GI().currentMoney =0;
                // Both values are written to preferences before switching screens, so the reset
                // survives a restart.
                DefaultScreen.game.myPref.putLevel(Base.GI().currentLevel);
                DefaultScreen.game.myPref.putMyMoney(Base.GI().currentMoney);
                screen.setInput(screen.stageMain);
                DefaultScreen.game.setScreen(new ShopScreen(DefaultScreen.game));
            }
        };
        btnNewGame.setPosition(btnContinue.getX(), 105);
        addActor(btnNewGame);

        btnSetting = new MyButton(ResourceManager.shared().atlas.findRegion("btnsetting")){
            @Override
            public void processClicked() {
                // Input moves to stageMain, and the pause dialog itself stays visible while
                // settings is shown.
                screen.setInput(screen.stageMain);
                ((MainScreen)screen).dialogSetting.setVisible(true);
            }
        };
        btnSetting.setPosition(btnContinue.getX(), 60);
        addActor(btnSetting);

        btnQuit = new MyButton(ResourceManager.shared().atlas.findRegion("btnquit")){
            @Override
            public void processClicked() {
                // defaultScreen is assigned first so the game's stored reference matches the
                // screen being shown.
                DefaultScreen.game.defaultScreen = new MenuScreen(DefaultScreen.game);
                DefaultScreen.game.setScreen(DefaultScreen.game.defaultScreen);
            }
        };
        btnQuit.setPosition(btnContinue.getX(), 15);
        addActor(btnQuit);
    }
}
