/*
 * Plays real levels by going through the menu and the shop, then drives the rod by calling
 * touchDown and rendering frames by hand. Instead of waiting for fish, clams, rocks and gifts to
 * swim to the hook, the tests place them over it. The helpers chain as play, then hook to cast and
 * place, then reelIn to wait for the swing and the landing money. This way a test reads the pay of
 * one catch as the change in Base.currentMoney. Level results are reached by setting level.time to
 * 0 and rendering frames.
 */
package com.melnovex.fishinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.MySound;
import com.melnovex.fishinggame.model.Clam;
import com.melnovex.fishinggame.model.DialogPause;
import com.melnovex.fishinggame.model.Fish;
import com.melnovex.fishinggame.model.Rod;
import com.melnovex.fishinggame.model.SeaWeed;
import com.melnovex.fishinggame.view.MainScreen;
import com.melnovex.fishinggame.view.MenuScreen;
import com.melnovex.fishinggame.view.ShopScreen;
import org.junit.Test;

public class PlayTest extends GameTestBase {

	/** Continue on the saved level, then Go. */
	private MainScreen play(int level) {
		game.myPref.putLevel(level);
		click("btncontinue");
		click("btnGo");
		return screen();
	}

	private Fish fish(MainScreen play, int kind) {
		// Returns the first fish of that type in the level's list, and fails the test if there is
		// none.
		for (Fish fish : play.level.fishs)
			if (fish.type == kind)
				return fish;
		throw new AssertionError("no fish of kind " + kind);
	}

	/** Puts the item over the hook and lets one frame pass. */
	private void onHook(MainScreen play, Actor item) {
		// The item's corner goes 20 left and 10 below the hook point, and the single frame is what
		// lets the rod take it.
		item.setPosition(play.rod.getXHook() - 20, play.rod.getYHook() - 10);
		frames(1);
	}

	/** Casts and puts the item on the hook once it is 80 deeper. */
	private void hook(MainScreen play, Actor item) {
		play.touchDown(0, 0, 0, 0);
		frames(40);
		onHook(play, item);
	}

	/** Reels in until the rod swings again and the money has landed; returns the money paid. */
	private int reelIn(MainScreen play) {
		int before = Base.GI().currentMoney;
		// The 1000-frame bound makes a catch that never ends fail an assertion instead of hanging.
		// The 120 frames after it let the flying money land, which is when it is credited.
		for (int i = 0; i < 1000 && play.rod.currentStatus != Rod.status.rotate; i++)
			frames(1);
		frames(120);
		return Base.GI().currentMoney - before;
	}

	private int reel(MainScreen play, Actor item) {
		hook(play, item);
		return reelIn(play);
	}

	@Test
	public void castCatchesAFishAndCreditsItsMoneyOnLanding() throws Exception {
		onGame(() -> {
			MainScreen play = play(1);
			assertEquals(1, all(play.stageMain.getRoot(), SeaWeed.class).size());
			Sound shoot = mock(Sound.class);
			MySound.GI().s_shoot = shoot;
			play.touchDown(0, 0, 0, 0);
			// A cast plays the shoot sound at full volume and puts the rod in drop.
			verify(shoot).play(1f);
			assertEquals(Rod.status.drop, play.rod.currentStatus);
			Fish fish = fish(play, 1);
			onHook(play, fish);
			// A fish on the hook dies on the one frame that onHook renders.
			assertEquals(Fish.status.die, fish.currentStatus);
			for (int i = 0; i < 100 && play.rod.currentStatus != Rod.status.rotate; i++)
				frames(1);
			// Once the rod swings again, the fish is gone from both the level and the stage. Money
			// stays 0 until it lands 120 frames later: 10 for kind 1.
			assertFalse(play.level.fishs.contains(fish));
			assertNull(fish.getStage());
			assertEquals(0, Base.GI().currentMoney);
			frames(120);
			assertEquals(10, Base.GI().currentMoney);
		});
	}

	@Test
	public void catchesPayByKind() throws Exception {
		onGame(() -> {
			MainScreen play = play(8);
			// clams open and close by the wall clock, so they come first
			play.level.clams.get(0).currentStatus = Clam.status.open;
			// An open clam pays 60, or 100 with the pearl item, and it is set open again before
			// the second cast.
			assertEquals(60, reel(play, play.level.clams.get(0)));
			Base.GI().enablePearl = true;
			play.level.clams.get(0).currentStatus = Clam.status.open;
			assertEquals(100, reel(play, play.level.clams.get(0)));
			// Fish kinds 1 to 5 pay 10, 20, 25, 30 and 5, and gift types 2 to 4 pay 20, 100 and
			// 300.
			int[] pays = { 10, 20, 25, 30, 5 };
			for (int kind = 1; kind <= 5; kind++)
				assertEquals(pays[kind - 1], reel(play, fish(play, kind)));
			int[] giftPays = { 20, 100, 300 };
			for (int kind = 2; kind <= 4; kind++) {
				play.level.gifts.get(0).type = kind;
				assertEquals(giftPays[kind - 2], reel(play, play.level.gifts.get(0)));
			}
		});
	}

	@Test
	public void closedClamRockAndABusyHookCatchNothing() throws Exception {
		onGame(() -> {
			MainScreen play = play(8);
			Clam clam = play.level.clams.get(0);
			// A closed clam is not taken: it stays closed and the rod keeps dropping.
			clam.currentStatus = Clam.status.close;
			hook(play, clam);
			assertEquals(Clam.status.close, clam.currentStatus);
			assertEquals(Rod.status.drop, play.rod.currentStatus);
			Fish first = fish(play, 1);
			onHook(play, first);
			// While the rod drags the first fish, a second fish over the hook stays alive, and
			// reeling in pays only the first fish's 10.
			assertEquals(Rod.status.drag_item, play.rod.currentStatus);
			Fish second = fish(play, 2);
			onHook(play, second);
			assertEquals(Fish.status.life, second.currentStatus);
			assertEquals(10, reelIn(play));
			// A rock is hooked and dragged but pays 0, and so does a gift of type 1.
			hook(play, play.level.rocks.get(0));
			assertEquals(Rod.status.drag_item, play.rod.currentStatus);
			assertEquals(0, reelIn(play));
			play.level.gifts.get(0).type = 1;
			assertEquals(0, reel(play, play.level.gifts.get(0)));
			// With no pill the drag speed is 10; ShopTest expects 8 after the pill is bought.
			assertEquals(10, play.rod.getSpeedDrag());
		});
	}

	@Test
	public void castLeavingTheWaterComesBackEmpty() throws Exception {
		onGame(() -> {
			MainScreen play = play(1);
			// At an angle of 80 the cast is expected to leave the water with nothing caught, so
			// the rod goes to drag_empty, then back to rotate, and all 6 fish of level 1 remain.
			play.rod.angle = 80;
			play.touchDown(0, 0, 0, 0);
			for (int i = 0; i < 1000 && play.rod.currentStatus == Rod.status.drop; i++)
				frames(1);
			assertEquals(Rod.status.drag_empty, play.rod.currentStatus);
			for (int i = 0; i < 1000 && play.rod.currentStatus != Rod.status.rotate; i++)
				frames(1);
			assertEquals(Rod.status.rotate, play.rod.currentStatus);
			assertEquals(6, play.level.fishs.size());
		});
	}

	@Test
	public void reachingTheGoalWinsAndSavesTheNextLevel() throws Exception {
		onGame(() -> {
			MainScreen play = play(1);
			// Money of 80 wins level 1 while 70 loses, as fallingShortLosesAndSavesNothing shows.
			// The result dialog shows on the 11th frame after time runs out, not the 10th.
			Base.GI().currentMoney = 80;
			play.level.time = 0;
			frames(10);
			Actor win = images(play.stageDialog.getRoot(), "win").get(0).getParent();
			assertFalse(win.isVisible());
			frames(1);
			assertTrue(win.isVisible());
			// A win saves the next level and the money: level 2 and 80.
			assertEquals(2, game.myPref.getLevel());
			assertEquals(80, game.myPref.getMyMoney());
			int shaders = ShaderProgram.getNumManagedShaderPrograms();
			// An unchanged shader count shows that the level screen released its stage batches
			// when the shop replaced it.
			click("btnnext");
			assertTrue(game.getScreen() instanceof ShopScreen);
			assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
		});
	}

	@Test
	public void moneyStillFlyingWhenTheClockRunsOutCountsForTheResult() throws Exception {
		onGame(() -> {
			MainScreen play = play(1);
			Base.GI().currentMoney = 70;
			// The 10 still in flight when time ends counts toward the result: 70 + 10 = 80 wins
			// and is saved.
			play.flyMoney(10);
			play.level.time = 0;
			frames(200);
			assertTrue(images(play.stageDialog.getRoot(), "win").get(0).getParent().isVisible());
			assertEquals(80, game.myPref.getMyMoney());
		});
	}

	@Test
	public void fallingShortLosesAndSavesNothing() throws Exception {
		onGame(() -> {
			game.myPref.putMyMoney(50);
			MainScreen play = play(1);
			Base.GI().currentMoney = 70;
			play.level.time = 0;
			frames(11);
			assertTrue(images(play.stageDialog.getRoot(), "lose").get(0).getParent().isVisible());
			// A loss saves nothing: the preferences keep level 1 and 50, and the Replay shop shows
			// 50$, not the run's 70.
			assertEquals(1, game.myPref.getLevel());
			assertEquals(50, game.myPref.getMyMoney());
			click("btnRePlay");
			assertTrue(shows(((ShopScreen) screen()).stageMain.getRoot(), "50$"));
			Base.GI().enableClock = true;
			click("btnGo");
			// With the clock item enabled, the level starts with a time of 45.
			assertEquals(45, ((MainScreen) screen()).level.time);
		});
	}

	@Test
	public void backKeyPausesAndContinueResumes() throws Exception {
		onGame(() -> {
			MainScreen play = play(1);
			back();
			DialogPause pause = all(play.stageDialog.getRoot(), DialogPause.class).get(0);
			assertTrue(play.gamepause);
			assertTrue(pause.isVisible());
			play.level.time = 30;
			// While paused, the time does not count down, even over 200 frames.
			frames(200);
			assertEquals(30, play.level.time);
			// the tap on Continue reaches the screen before the dialog
			play.touchDown(0, 0, 0, 0);
			click(images(pause, "btncontinue").get(0));
			assertFalse(play.gamepause);
			// The tap made during the pause does not cast, so the rod is still in rotate.
			assertEquals(Rod.status.rotate, play.rod.currentStatus);
			assertFalse(pause.isVisible());
		});
	}

	@Test
	public void pauseDialogBackNewGameSettingsAndQuit() throws Exception {
		onGame(() -> {
			MainScreen play = play(3);
			// Two back presses pause and resume, and the third pauses again.
			back();
			back();
			assertFalse(play.gamepause);
			back();
			DialogPause pause = all(play.stageDialog.getRoot(), DialogPause.class).get(0);
			// New game in the pause dialog resets the saved progress to level 1 and 0, then opens
			// the shop.
			click(images(pause, "btnnewgame").get(0));
			assertTrue(game.getScreen() instanceof ShopScreen);
			assertEquals(1, game.myPref.getLevel());
			assertEquals(0, game.myPref.getMyMoney());
			click("btnGo");
			play = screen();
			back();
			pause = all(play.stageDialog.getRoot(), DialogPause.class).get(0);
			// Settings shows the level screen's own setting dialog, and quit returns to the menu.
			click(images(pause, "btnsetting").get(0));
			assertTrue(play.dialogSetting.isVisible());
			click(images(pause, "btnquit").get(0));
			assertTrue(game.getScreen() instanceof MenuScreen);
		});
	}

	@Test
	public void levelStartDisablesAndItsResultEnablesThePlatformHooks() throws Exception {
		onGame(() -> {
			MainScreen play = play(1);
			verify(hooks).onDisable();
			// reset clears the recorded calls, so the next verify sees only the onEnable from the
			// result.
			reset(hooks);
			play.level.time = 0;
			frames(11);
			verify(hooks, atLeastOnce()).onEnable();
		});
	}
}
