/*
 * Opens the shop through Continue with a chosen saved money and buys items in it. A first click on
 * an item selects it and shows its text; a second click on the same item buys it when the money
 * covers the price. Each text is also checked against the font's glyphs, so a letter the font
 * lacks fails the test.
 */
package com.melnovex.fishinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.MainScreen;
import com.melnovex.fishinggame.view.MenuScreen;
import com.melnovex.fishinggame.view.ShopScreen;
import org.junit.Test;

public class ShopTest extends GameTestBase {

	private Group openShop(int money) {
		game.myPref.putMyMoney(money);
		click("btncontinue");
		return ((ShopScreen) screen()).stageMain.getRoot();
	}

	/** The text is shown and the font has a glyph for each of its letters. */
	private boolean showsInFont(Group shop, String text) {
		for (char letter : text.toCharArray())
			if (!ResourceManager.shared().font.getData().hasGlyph(letter))
				return false;
		return shows(shop, text);
	}

	@Test
	public void secondClickBuysThePillForTheNextLevel() throws Exception {
		onGame(() -> {
			Group shop = openShop(30);
			assertTrue(showsInFont(shop, "Vật phẩm dùng cho màn chơi, bạn click 2 lần để mua!"));
			click("pill");
			assertTrue(showsInFont(shop, "Tăng sức mạnh cho nhân vật"));
			click("pill");
			// The pill costs 20: 30 - 20 leaves 10 in both Base and the preferences, the bought
			// item is hidden, and the next level's drag speed is 8.
			assertEquals(10, Base.GI().currentMoney);
			assertEquals(10, game.myPref.getMyMoney());
			assertFalse(images(shop, "pill").get(0).getParent().isVisible());
			click("btnGo");
			assertEquals(8, ((MainScreen) screen()).rod.getSpeedDrag());
		});
	}

	@Test
	public void exactPriceBuysShortMoneyDoesNotAndAnotherItemOnlySelects() throws Exception {
		onGame(() -> {
			Group shop = openShop(25);
			click("pill");
			// A click on the clock after the pill only selects the clock, and its second click
			// spends the whole 25.
			click("clock");
			assertTrue(showsInFont(shop, "Tăng thời gian 5s cho màn chơi  "));
			assertEquals(25, Base.GI().currentMoney);
			assertTrue(images(shop, "pill").get(0).getParent().isVisible());
			click("clock");
			assertEquals(0, game.myPref.getMyMoney());
			assertTrue(Base.GI().enableClock);
			click("pearl");
			assertTrue(showsInFont(shop, "Tăng giá trị của ngọc trai "));
			click("pearl");
			// With 0 left the pearl is refused: its text changes, enablePearl stays false and it
			// stays on sale.
			assertTrue(showsInFont(shop, "Bạn không đủ tiền để mua!"));
			assertFalse(Base.GI().enablePearl);
			assertTrue(images(shop, "pearl").get(0).getParent().isVisible());
			// The back key in the shop returns to the menu.
			back();
			assertTrue(game.getScreen() instanceof MenuScreen);
		});
	}
}
