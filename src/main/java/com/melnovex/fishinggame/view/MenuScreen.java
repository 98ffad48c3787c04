/*
 * Builds the main menu on two stages that share the inherited viewport: stageMain draws the
 * background and bubbles, and stageDialog draws the menu buttons and settings dialog over it. Each
 * button's click handler either writes shared state in Base.GI() and the saved preferences, or
 * swaps game.defaultScreen for a newly built screen. update keeps adding bubbles while fewer than
 * 15 are tracked. Input goes through setInput, which chains this screen ahead of the stages. A
 * back press quits the application.
 */
package com.melnovex.fishinggame.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melnovex.fishinggame.MainGame;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.MySound;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.model.Bubble;
import com.melnovex.fishinggame.model.DialogSetting;
import com.melnovex.fishinggame.model.MyButton;

/**
 * Main menu. stageMain holds the background and rising bubbles; stageDialog holds the four
 * buttons and the settings dialog, and is drawn on top.
 */
public class MenuScreen extends DefaultScreen implements InputProcessor {

	private boolean finishTween = false;

	private MyButton btnNewGame, btnContinue, btnSetting, btnLevel;

	private DialogSetting dialogSetting;

	 public MenuScreen(final MainGame game) {
		super(game);
		// Both stages use the same viewport, so the coordinates below (x = 400 as the centre line)
		// line up across both layers.
		stageMain = new Stage();
		stageMain.setViewport(viewport);
		stageDialog = new Stage();
		stageDialog.setViewport(viewport);
		// Image background
		Image bkg = new Image(
				ResourceManager.shared().atlas.findRegion("bkg"));

		stageMain.addActor(bkg);

		Bubble bubble = new Bubble(ResourceManager.shared().atlas
				.findRegion("bubble3"), this);
		// Starting at y = -5 puts the bubble just under the bottom edge.
		bubble.setPosition(Base.GI().random(800), -5);
		stageMain.addActor(bubble);
		// The inherited bubbles list is what update counts against its cap of 15.
		bubbles.add(bubble);
		
		btnNewGame = new MyButton(ResourceManager.shared().atlas.findRegion("btnnewgame")) {
			@Override
			public void processClicked() {
				// New game persists level 1 and zero money before opening the shop, because
				// ShopScreen's constructor reloads both values from myPref.
				Base.GI().currentLevel=1;
				Base.GI().currentMoney=0;
				game.myPref.putLevel(Base.GI().currentLevel);
				game.myPref.putMyMoney(Base.GI().currentMoney);
				game.defaultScreen = new ShopScreen(game);
				game.setScreen(game.defaultScreen);
			}
		};
		// Enlarges the button by a third of its size; a 150-wide region becomes 150 + 50 = 200.
		btnNewGame.setSize(btnNewGame.getWidth() + btnNewGame.getWidth()
				/ 3, btnNewGame.getHeight() + btnNewGame.getHeight() / 3);
		// Centres the button on x = 400 with its bottom edge at y = 240; the other buttons are
		// stacked below it.
		btnNewGame.setPosition(400 - btnNewGame.getWidth() / 2, 240);
		stageDialog.addActor(btnNewGame);


		btnContinue = new MyButton(ResourceManager
				.shared().atlas.findRegion("btncontinue")) {
			@Override
			public void processClicked() {
				// Continue does nothing once all eight levels are won (currentLevel 9).
				if (Base.GI().currentLevel <= 8) {
					// Continue resets nothing, so the shop picks up whatever level and money are
					// saved in myPref.
					game.defaultScreen = new ShopScreen(game);
					game.setScreen(game.defaultScreen);
				}
			}
		};

		btnContinue.setSize(btnContinue.getWidth() + btnContinue.getWidth()
				/ 3, btnContinue.getHeight() + btnContinue.getHeight() / 3);
		// Sits one button height below New Game with a 10-unit gap; Setting and Level repeat this
		// pattern off the button above.
		btnContinue.setPosition(btnNewGame.getX(), btnNewGame.getY()
				- btnContinue.getHeight() - 10);

		stageDialog.addActor(btnContinue);

		btnSetting = new MyButton(ResourceManager.shared().atlas.findRegion("btnsetting")) {
			@Override
			public void processClicked() {
				// dialogSetting is only assigned later in the constructor, but this handler reads
				// the field at click time.
				dialogSetting.setVisible(true);
				setInput(stageDialog);
			}
		};

		btnSetting.setSize(btnSetting.getWidth() + btnSetting.getWidth() / 3,
				btnSetting.getHeight() + btnSetting.getHeight() / 3);
		btnSetting.setPosition(btnNewGame.getX(), btnContinue.getY()
				- btnSetting.getHeight() - 10);

		stageDialog.addActor(btnSetting);

		btnLevel = new MyButton(ResourceManager.shared().atlas.findRegion("btnlevel")) {
			@Override
			public void processClicked() {
				game.defaultScreen = new LevelScreen(game);
				game.setScreen(game.defaultScreen);
			}
		};

		btnLevel.setSize(btnLevel.getWidth() + btnLevel.getWidth() / 3,
				btnLevel.getHeight() + btnLevel.getHeight() / 3);
		btnLevel.setPosition(btnNewGame.getX(), btnSetting.getY()
				- btnLevel.getHeight() - 10);

		stageDialog.addActor(btnLevel);

		dialogSetting = new DialogSetting(this);
		// Centres the dialog on the point (400, 240).
		dialogSetting.setPosition(400 - dialogSetting.getWidth() / 2,
				240 - dialogSetting.getHeight() / 2);
		stageDialog.addActor(dialogSetting);
		// Hidden until btnSetting shows it.
		dialogSetting.setVisible(false);

		setInput(stageDialog);
		MySound.GI().startBg();
		game.my_interface.onEnable();
	}

	@Override
	public void resize (int width, int height) {
		super.resize(width, height);
		
	}


	@Override
	public void show() {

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
		// Stage.act() with no argument takes its delta from Gdx.graphics itself, so the delta
		// parameter is unused here.
		stageMain.act();
		stageDialog.act();
		// Update bubbles
			if (bubbles.size() < 15) {
				Bubble bubble = new Bubble(ResourceManager.shared().atlas
						.findRegion("bubble3"), this);
				// A random depth of up to 150 below the bottom edge staggers when new bubbles come
				// into view.
				bubble.setPosition(Base.GI().random(800), -Base.GI().random(150));
				stageMain.addActor(bubble);
				bubbles.add(bubble);

		}
	}// END METHOD

	@Override
	protected void draw(float delta) {
		// stageMain is drawn first so that stageDialog's buttons and dialog appear on top of it.
		stageMain.draw();
		stageDialog.draw();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Every InputProcessor method returns false, so each event continues on to the stages in
		// the multiplexer.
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

	@Override
	public void setInput(Stage stage) {
		// The multiplexer offers each event to this screen, then the given stage, then
		// stageDialog, and stops at the first handler that returns true.
		InputMultiplexer input = new InputMultiplexer(this, stage,stageDialog);
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void onBackPress() {

		// The menu is the root screen, so back closes the app instead of navigating.
		Gdx.app.exit();
	}

}
