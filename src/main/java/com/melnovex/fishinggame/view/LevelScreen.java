/*
 * Level-select screen: it shows a background, a quit button that opens a new menu screen, and
 * eight level slots in two rows of four. Slots up to the saved level get a numbered button that
 * stores the chosen level in Base and opens the shop. The remaining slots get a lock button whose
 * click does nothing. The whole layout is built in the constructor, and input is routed there too.
 */
package com.melnovex.fishinggame.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melnovex.fishinggame.MainGame;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.model.DialogSetting;
import com.melnovex.fishinggame.model.MyButton;

public class LevelScreen extends DefaultScreen implements InputProcessor {
	private Image bkgLevel;
	private DialogSetting dialogSetting;
	private boolean finishTween = false;

	public LevelScreen(MainGame game_) {
		super(game_);
		stageMain = new Stage();
		stageMain.setViewport(viewport);
		stageDialog = new Stage();
		stageDialog.setViewport(viewport);
		bkgLevel = new Image(ResourceManager.shared().atlas.findRegion("bkg"));
		stageMain.addActor(bkgLevel);

		MyButton btnBack = new MyButton(ResourceManager.shared().atlas.findRegion("btnquit")) {
			@Override
			public void processClicked() {
				game.setScreen(new MenuScreen(game));
			}
		};
		btnBack.setPosition(5, 5);
		stageMain.addActor(btnBack);
		init();
		setInput(stageMain);
	}

	private void init() {
		// There are eight slots; once every level is won (saved level 9) all eight are numbered.
		MyButton[] btnLevel = new MyButton[8];
		int i = 0;
		float xStart = 80f;
		// The first row's buttons hang down from 40 units below the background's top edge.
		float yStart = bkgLevel.getHeight() - 40f;
		// Numbered slots run from level 1 up to the saved level, capped at eight: a saved level of
		// 3 gives i = 0..2, which makes buttons 1 to 3.
		for (i = 0; i < Math.min(game.myPref.getLevel(), 8); i++) {
			final int level = i + 1;
			btnLevel[i] = new MyButton(ResourceManager.shared().atlas.findRegion("" + level)) {

				@Override
				public void processClicked() {
					// MainScreen.resetGame reads this value to build the level. It is set after the
					// shop is built, because the shop's constructor reloads the saved level.
					ShopScreen shop = new ShopScreen(game);
					Base.GI().currentLevel = level;
					game.setScreen(shop);
				}
			};
			// Slots 0 to 3 form the top row and 4 to 7 the second row, which sits a third of
			// (height - 80) lower. x starts at 80 and steps by a quarter of (width - 80), so a
			// background 800 wide puts slots 2 and 6 at 80 + 720 * 2 / 4 = 440.
			if (i < 4)
				btnLevel[i].setPosition(xStart + (bkgLevel.getWidth() - 80) * i / 4f,
						yStart - btnLevel[i].getHeight());
			else
				btnLevel[i].setPosition(xStart + (bkgLevel.getWidth() - 80) * (i - 4) / 4f,
						yStart - (bkgLevel.getHeight() - 80) / 3f - btnLevel[i].getHeight());
			stageMain.addActor(btnLevel[i]);
		}
		// This loop starts where the first one stopped, so between them the two loops fill all
		// eight slots; with a saved level of 8 or more it does not run.
		for (i = game.myPref.getLevel(); i < 8; i++) {
			final int level = i + 1;
			btnLevel[i] = new MyButton(ResourceManager.shared().atlas.findRegion("lock")) {
				@Override
				public void processClicked() {

				}
			};
			if (i < 4)
				btnLevel[i].setPosition(xStart + (bkgLevel.getWidth() - 80) * i / 4f,
						yStart - btnLevel[i].getHeight());
			else
				btnLevel[i].setPosition(xStart + (bkgLevel.getWidth() - 80) * (i - 4) / 4f,
						yStart - (bkgLevel.getHeight() - 80) / 3f - btnLevel[i].getHeight());
			stageMain.addActor(btnLevel[i]);
		}
	}

	@Override
	public void resize(int width, int height) {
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
		stageMain.act();
		stageDialog.act();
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
		// This screen comes first in the multiplexer, but each of its handlers returns false, so
		// every event goes on to the stage and its buttons.
		InputMultiplexer input = new InputMultiplexer(this, stage);
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void onBackPress() {

	}

}
