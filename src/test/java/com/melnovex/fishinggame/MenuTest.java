package com.melnovex.fishinggame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.melnovex.fishinggame.controller.MySound;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.MenuScreen;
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
}
