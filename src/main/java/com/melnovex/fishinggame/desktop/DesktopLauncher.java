package com.melnovex.fishinggame.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.melnovex.fishinggame.MainGame;
import com.melnovex.fishinggame.controller.Interface;

/**
 * Desktop start of the game, in an 800x480 window. It is also a plain stand-in for the phone's
 * share, leaderboard and ad services behind Interface: each call is only logged.
 */
public class DesktopLauncher implements Interface {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 800;
		config.height = 480;
		new LwjglApplication(new MainGame(new DesktopLauncher()), config);
	}

	@Override
	public void shareScore(String str) {
		Gdx.app.log("Interface", "shareScore " + str);
	}

	@Override
	public void onShow() {
		Gdx.app.log("Interface", "onShow");
	}

	@Override
	public void submitScore(int score) {
		Gdx.app.log("Interface", "submitScore " + score);
	}

	@Override
	public void onDisable() {
		Gdx.app.log("Interface", "onDisable");
	}

	@Override
	public void onEnable() {
		Gdx.app.log("Interface", "onEnable");
	}
}
