/*
 * Runs the item shop shown before a level: three items are bought with two clicks each, and a Go
 * button starts MainScreen. The first click on an item shows its description and records it in
 * currentID. A second click on the same item buys it if money allows: it deducts the price, saves
 * the new money, sets the matching enable flag on Base.GI(), and hides the item and its price.
 * Building the screen clears all three flags and reloads level and money from myPref. Back returns
 * to a new MenuScreen.
 */
package com.melnovex.fishinggame.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.melnovex.fishinggame.MainGame;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.model.MyButton;

public class ShopScreen extends DefaultScreen implements InputProcessor{

	private MyButton clock, pill, pearl, btnGo;
	private Label lblPriceClock, lblPricePill, lblPricePearl, lblDescription, lblMyMoney1, lblMyMoney2;
	/**
	 * 0 means nothing is selected, 1 is pill, 2 is clock and 3 is pearl; every handler reads and
	 * writes this shared value.
	 */
	private int currentID = 0;

	private boolean finishTween = false;

	public ShopScreen(final MainGame game) {
		super(game);
		stageMain = new Stage();
		stageMain.setViewport(viewport);
		stageDialog = new Stage();
		stageDialog.setViewport(viewport);
		// Image background
		Image bkg = new Image(
				ResourceManager.shared().atlas.findRegion("bkg_shop"));
		
		stageMain.addActor(bkg);
		
		Label.LabelStyle style = new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE);
		
		clock = new MyButton(
				ResourceManager.shared().atlas.findRegion("clock")) {
			@Override
			public void processClicked() {
				// Clicking a different item only moves the selection; for example, after clock
				// then pill, currentID is 1 and the pill still needs another click.
				if (currentID == 2) {
					// With 30 money the purchase succeeds and leaves 5; with 20 it fails and only
					// the message changes.
					if (Base.GI().currentMoney >= 25) {
						Base.GI().currentMoney -=25;
						// Saving right away means the deduction survives leaving the shop.
						game.myPref.putMyMoney(Base.GI().currentMoney);
						Base.GI().enableClock = true;
						clock.setVisible(false);
						lblPriceClock.setVisible(false);
						lblMyMoney2.setText(Base.GI().currentMoney + "$");
					} else {
						lblDescription.setText("Bạn không đủ tiền để mua!");
					}
					// Cleared on success and on failure alike, so a retry again takes two clicks.
					currentID = 0;
				} else {
					lblDescription.setText("Tăng thời gian 5s cho màn chơi  ");
					currentID = 2;
				}
			}
		};
		// Centres the clock 100 units right of x = 400; pill and pearl are positioned relative to
		// it, so it must be placed first.
		clock.setPosition(400 - clock.getWidth() / 2 + 100, 100);
		stageMain.addActor(clock);
		
		lblPriceClock = new Label("25$", style);
		lblPriceClock.setPosition(480, 60);
		stageMain.addActor(lblPriceClock);
		
		pill = new MyButton(
				ResourceManager.shared().atlas.findRegion("pill")) {
			@Override
			public void processClicked() {
				if (currentID == 1) {
					if (Base.GI().currentMoney >= 20) {
						Base.GI().currentMoney -=20;
						game.myPref.putMyMoney(Base.GI().currentMoney);
						Base.GI().enablePill = true;
						pill.setVisible(false);
						lblPricePill.setVisible(false);
						lblMyMoney2.setText(Base.GI().currentMoney + "$");
					} else {
						lblDescription.setText("Bạn không đủ tiền để mua!");
					}
					currentID = 0;
				} else {
					lblDescription.setText("Tăng sức mạnh cho nhân vật");
					currentID = 1;
				}
			}
		};
		// Centres the pill 140 units left of the clock's left edge.
		pill.setPosition(
				clock.getX() - 140- pill.getWidth() / 2,100);
		stageMain.addActor(pill);
		
		lblPricePill = new Label("20$", style);
		// Shares the clock price label's y so that all three prices sit on one row.
		lblPricePill.setPosition(300, lblPriceClock.getY());
		stageMain.addActor(lblPricePill);
		
		pearl = new MyButton(
				ResourceManager.shared().atlas.findRegion("pearl")) {
			@Override
			public void processClicked() {
				if (currentID == 3) {
					if (Base.GI().currentMoney >= 50) {
						Base.GI().enablePearl = true;
						Base.GI().currentMoney -=50;
						game.myPref.putMyMoney(Base.GI().currentMoney);
						pearl.setVisible(false);
						lblPricePearl.setVisible(false);
						lblMyMoney2.setText(Base.GI().currentMoney + "$");
					} else {
						lblDescription.setText("Bạn không đủ tiền để mua!");
					}
					currentID = 0;
				} else {
					lblDescription.setText("Tăng giá trị của ngọc trai ");
					currentID = 3;
				}
			}
		};
		// Centres the pearl 210 units right of the clock's left edge, 20 units lower than the
		// others.
		pearl.setPosition(clock.getX()
				+ 210 - pearl.getWidth() / 2, 80);
		stageMain.addActor(pearl);
		
		lblPricePearl = new Label("50$", style);
		lblPricePearl.setPosition(650, lblPriceClock.getY());
		stageMain.addActor(lblPricePearl);
		
		// background Description
		Image bkg_des = new Image(ResourceManager.shared().atlas.findRegion("bkgDes"));
		bkg_des.setPosition(400 - bkg_des.getWidth()/2, 270);
		
		stageMain.addActor(bkg_des);
		// label Description
		
		lblDescription = new Label("Vật phẩm dùng cho màn chơi, bạn click 2 lần để mua!", style);
		// 40 units narrower than the background and offset by 20, leaving a 20-unit margin on each
		// side for the wrapped, centred text.
		lblDescription.setWidth(bkg_des.getWidth() - 40);
		lblDescription.setAlignment(Align.center);
		lblDescription.setWrap(true);
		lblDescription.setPosition(bkg_des.getX()+20, 315);
		stageMain.addActor(lblDescription);
		
		
		
		//button Go
		btnGo = new MyButton(ResourceManager.shared().atlas.findRegion("btnGo")) {
			@Override
			public void processClicked() {
				// A fresh MainScreen is built on each Go press.
				game.defaultScreen = new MainScreen(game);
				game.setScreen(game.defaultScreen);
			}
		};
		 btnGo.setPosition(400- btnGo.getWidth()/2, 0);
		 stageMain.addActor(btnGo);
		 // Everything is on stageMain, so it is the stage that receives input; stageDialog stays
		 // empty in this screen.
		 setInput(stageMain);
		 
		 Label.LabelStyle style1 = new Label.LabelStyle(
					ResourceManager.shared().font, Color.GREEN);
		 Label.LabelStyle style2 = new Label.LabelStyle(
					ResourceManager.shared().font, Color.ORANGE);
		 lblMyMoney1 = new Label("My Money",style1);
		 lblMyMoney1.setPosition(120, 110);
		 stageMain.addActor(lblMyMoney1);
		 
		 lblMyMoney2 = new Label(game.myPref.getMyMoney() + "$", style2);
			lblMyMoney2.setWidth(100);
			lblMyMoney2.setAlignment(Align.center);
			lblMyMoney2.setPosition(120, 60);
			stageMain.addActor(lblMyMoney2);
			// Flags are cleared every time a shop is built, so an item bought here only carries
			// until the next visit to the shop.
			Base.GI().enableClock = false;
			Base.GI().enablePearl = false;
			Base.GI().enablePill = false;
			// Level and money are reloaded from preferences, which MenuScreen's New Game handler
			// writes before opening this screen.
			Base.GI().currentLevel = game.myPref.getLevel();
			Base.GI().currentMoney = game.myPref.getMyMoney();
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
		// The stages read their delta from Gdx.graphics; the delta parameter is not used.
		stageMain.act();
		stageDialog.act();
		
	}// END METHOD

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
		// Unlike MenuScreen, only this screen and the given stage are chained here.
		InputMultiplexer input = new InputMultiplexer(this, stage);
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void onBackPress() {
		// Back leaves the shop without buying and builds a new MenuScreen, which restarts the
		// menu.
		game.defaultScreen = new MenuScreen(game);
		game.setScreen(game.defaultScreen);
	}



}
