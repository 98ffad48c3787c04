/*
 * Drives the menu by clicking buttons named by atlas region and checks where each one leads: the
 * level picker, Continue and New game into the shop, the settings volumes, the back key, and saved
 * progress across a restart. Each test starts from deleted preferences, so levels and money are
 * set through myPref or Base before the click that reads them.
 */
package com.melnovex.fishinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.MySound;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.model.DialogSetting;
import com.melnovex.fishinggame.view.LevelScreen;
import com.melnovex.fishinggame.view.MainScreen;
import com.melnovex.fishinggame.view.MenuScreen;
import com.melnovex.fishinggame.view.ShopScreen;
import java.util.List;
import org.junit.Test;

public class MenuTest extends GameTestBase {

	@Test
	public void startShowsTheMenuWithItsAssets() throws Exception {
		onGame(() -> {
			assertTrue(game.getScreen() instanceof MenuScreen);
			assertSame(game.defaultScreen, game.getScreen());
			assertNotNull(ResourceManager.shared().font);
			assertNotNull(MySound.GI().m_bg);
			assertNotNull(MySound.GI().s_click);
			assertNotNull(MySound.GI().s_shoot);
			MenuScreen menu = screen();
			assertFalse(images(menu.stageMain.getRoot(), "bkg").isEmpty());
			assertFalse(images(menu.stageDialog.getRoot(), "btnnewgame").isEmpty());
			frames(2);
			assertTrue(menu.bubbles.size() > 1);
			// The platform hooks are expected to be enabled once the menu is up.
			verify(hooks).onEnable();
		});
	}

	@Test
	public void levelPickerPlaysThePickedLevel() throws Exception {
		onGame(() -> {
			game.myPref.putLevel(3);
			int shaders = ShaderProgram.getNumManagedShaderPrograms();
			click("btnlevel");
			LevelScreen picker = screen();
			// With level 3 saved, levels 1 to 3 each show their number once and levels 4 to 8 show
			// none, so the remaining 8 - 3 = 5 slots show a lock.
			for (int level = 1; level <= 8; level++)
				assertEquals(level <= 3 ? 1 : 0, images(picker.stageMain.getRoot(), "" + level).size());
			assertEquals(5, images(picker.stageMain.getRoot(), "lock").size());
			// A picked level goes through the shop first, and level 2 then plays with a goal of
			// 250.
			click("2");
			assertTrue(game.getScreen() instanceof ShopScreen);
			click("btnGo");
			assertEquals(250, ((MainScreen) screen()).level.goal);
			// the menu, picker and shop left behind have released their stages' batches
			assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
		});
	}

	@Test
	public void levelPickerNumbersAllEightOnceEveryLevelIsWon() throws Exception {
		onGame(() -> {
			// A saved level of 9 means all eight are won, so slot 8 is numbered and no lock is
			// left.
			game.myPref.putLevel(9);
			click("btnlevel");
			LevelScreen picker = screen();
			assertEquals(1, images(picker.stageMain.getRoot(), "8").size());
			assertTrue(images(picker.stageMain.getRoot(), "lock").isEmpty());
			click("btnquit");
			assertTrue(game.getScreen() instanceof MenuScreen);
		});
	}

	@Test
	public void continueIsRefusedOnlyOnceAllEightLevelsAreWon() throws Exception {
		onGame(() -> {
			// Continue reads Base.currentLevel: at 9 no level is left and the menu stays, while at
			// 8 the shop opens.
			Base.GI().currentLevel = 9;
			click("btncontinue");
			assertTrue(game.getScreen() instanceof MenuScreen);
			Base.GI().currentLevel = 8;
			click("btncontinue");
			assertTrue(game.getScreen() instanceof ShopScreen);
		});
	}

	@Test
	public void newGameSavesLevelOneWithNoMoney() throws Exception {
		onGame(() -> {
			game.myPref.putLevel(4);
			game.myPref.putMyMoney(300);
			// New game overwrites the saved level 4 and money 300 with level 1 and 0 before the
			// shop opens.
			click("btnnewgame");
			assertTrue(game.getScreen() instanceof ShopScreen);
			assertEquals(1, game.myPref.getLevel());
			assertEquals(0, game.myPref.getMyMoney());
		});
	}

	@Test
	public void continueOpensTheShopWithTheSavedGame() throws Exception {
		onGame(() -> {
			game.myPref.putLevel(3);
			game.myPref.putMyMoney(120);
			click("btncontinue");
			ShopScreen shop = screen();
			// The shop shows the money followed by a dollar sign, and level 3 plays with a goal of
			// 400.
			assertTrue(shows(shop.stageMain.getRoot(), "120$"));
			click("btnGo");
			assertEquals(400, ((MainScreen) screen()).level.goal);
		});
	}

	@Test
	public void settingsSetTheMusicAndClickVolumes() throws Exception {
		onGame(() -> {
			Music music = mock(Music.class);
			Sound clickSound = mock(Sound.class);
			MySound.GI().m_bg = music;
			MySound.GI().s_click = clickSound;
			MenuScreen menu = screen();
			click("btnsetting");
			DialogSetting dialog = all(menu.stageDialog.getRoot(), DialogSetting.class).get(0);
			assertTrue(dialog.isVisible());
			List<Slider> sliders = all(dialog, Slider.class);
			// The first slider sets the music, at its value over 100, so 40 gives 0.4f.
			sliders.get(0).setValue(40);
			verify(music).setVolume(0.4f);
			sliders.get(1).setValue(30);
			click("btnquit");
			assertFalse(dialog.isVisible());
			// Only the click that opened the dialog came before the click slider moved to 30, so
			// exactly one play at full volume is expected.
			verify(clickSound, times(1)).play(1f);
		});
	}

	@Test
	public void backKeyOnTheMenuQuits() throws Exception {
		// back() renders a frame, so it must run on the game thread; Escape on the menu ends the
		// application, and with it the loop thread.
		onGame(this::back);
		loop.join(5000);
		assertFalse(loop.isAlive());
	}

	@Test
	public void savedProgressSurvivesARestart() throws Exception {
		onGame(() -> {
			game.myPref.putLevel(5);
			game.myPref.putMyMoney(70);
		});
		// The restart reuses the preferences directory, which only startGame clears, so the new
		// create() reads level 5 and money 70 back into Base.
		stopGame();
		start();
		onGame(() -> {
			assertEquals(5, Base.GI().currentLevel);
			assertEquals(70, Base.GI().currentMoney);
		});
	}
}
