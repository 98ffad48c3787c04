package com.melnovex.fishinggame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.Interface;
import com.melnovex.fishinggame.controller.MyPreferences;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.DefaultScreen;
import com.melnovex.fishinggame.view.MenuScreen;

/**
 * The game: loads the assets, opens the menu and hands the back key to the screen shown.
 */
public class MainGame extends Game {
	public MyPreferences myPref;
	public DefaultScreen defaultScreen;
	public Interface my_interface;

	public MainGame(Interface my_interface) {
		this.my_interface = my_interface;
	}

	@Override
	public void create() {
		myPref = new MyPreferences();
		Base.GI().currentLevel = myPref.getLevel();
		Base.GI().currentMoney = myPref.getMyMoney();
		AssetManager manager = new AssetManager();
		ResourceManager.shared().load(manager);
		manager.finishLoading();
		ResourceManager.shared().getResource(manager);
		Gdx.input.setCatchBackKey(true);
		defaultScreen = new MenuScreen(this);
		setScreen(defaultScreen);
	}

	@Override
	public void render() {
		// Android's back key, or Escape on the desktop
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK) || Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
			((DefaultScreen) getScreen()).onBackPress();
		}
		super.render();
	}

	/** Every switch builds a new screen, so the one left is never shown again and is disposed. */
	@Override
	public void setScreen(Screen screen) {
		Screen left = getScreen();
		super.setScreen(screen);
		if (left != null)
			left.dispose();
	}
}
