package com.melnovex.fishinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.MySound;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.LevelScreen;
import com.melnovex.fishinggame.view.MainScreen;
import com.melnovex.fishinggame.view.MenuScreen;
import com.melnovex.fishinggame.view.ShopScreen;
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
			assertFalse(images(menu.stageMain, "bkg").isEmpty());
			assertFalse(images(menu.stageDialog, "btnnewgame").isEmpty());
			frames(2);
			assertTrue(menu.bubbles.size() > 1);
			verify(hooks).onEnable();
		});
	}

	@Test
	public void levelPickerPlaysThePickedLevel() throws Exception {
		onGame(() -> {
			game.myPref.putLevel(3);
			click("btnlevel");
			LevelScreen picker = screen();
			for (int level = 1; level <= 8; level++)
				assertEquals(level <= 3 ? 1 : 0, images(picker.stageMain, "" + level).size());
			assertEquals(5, images(picker.stageMain, "lock").size());
			click("2");
			assertTrue(game.getScreen() instanceof ShopScreen);
			click("btnGo");
			assertEquals(250, ((MainScreen) screen()).level.goal);
		});
	}

	@Test
	public void levelPickerNumbersAllEightOnceEveryLevelIsWon() throws Exception {
		onGame(() -> {
			game.myPref.putLevel(9);
			click("btnlevel");
			LevelScreen picker = screen();
			assertEquals(1, images(picker.stageMain, "8").size());
			assertTrue(images(picker.stageMain, "lock").isEmpty());
			click("btnquit");
			assertTrue(game.getScreen() instanceof MenuScreen);
		});
	}

	@Test
	public void continueIsRefusedOnlyOnceAllEightLevelsAreWon() throws Exception {
		onGame(() -> {
			Base.GI().currentLevel = 9;
			click("btncontinue");
			assertTrue(game.getScreen() instanceof MenuScreen);
			Base.GI().currentLevel = 8;
			click("btncontinue");
			assertTrue(game.getScreen() instanceof ShopScreen);
		});
	}
}
