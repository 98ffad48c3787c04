/*
 * Holds the per-level play data: the lists of fish, clams, gifts and rocks, the time value and the
 * score goal. createLevel fills these from a fixed table keyed by level number, building each fish
 * type from two atlas frames plus a horizontally mirrored copy, so a fish can face either way.
 * Each object receives the shared MainScreen passed to the constructor. The lists are public, and
 * other code removes caught objects from them directly.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.MainScreen;

import java.util.Vector;

public class Level {
	/**
	 * The fish, clam, gift and rock lists that createLevel appends to; createLevel empties only
	 * the fish list before adding.
	 */
	public Vector<Fish> fishs = new Vector<Fish>();
	public Vector<Clam> clams = new Vector<Clam>();
	public Vector<Gift> gifts = new Vector<Gift>();
	public Vector<Rock> rocks = new Vector<Rock>();
	public int numFall, numBirds = 0;
	/**
	 * Time value for the level, 40 by default; level 1 does not assign it, so it keeps whatever
	 * value it already holds.
	 */
	public int time = 40;
	/**
	 * Score target; set by each level case from 1 to 8, left unchanged for any other number.
	 */
	public int goal = 0;
	private MainScreen screen;

	public Level(MainScreen screen) {
		numFall = 1;
		this.screen = screen;
	}

	/**
	 * Builds the frame arrays, picks counts and targets from the switch, then appends new objects
	 * in order: fish types 1 to 5, then clams, gifts and rocks.
	 */
	public void createLevel(int levelNumber) {
		fishs.clear();
		// Each fish type gets two separate arrays of fresh TextureRegions, so flipping the second
		// array does not also flip the first.
		TextureRegion[] regionsFish11 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish11")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish12")) };
		TextureRegion[] regionsFish12 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish11")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish12")) };
		// Mirrors both frames on the x axis, giving the copy that the Fish constructor takes as
		// its second argument.
		regionsFish12[0].flip(true, false);
		regionsFish12[1].flip(true, false);

		TextureRegion[] regionsFish21 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish21")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish22")) };
		TextureRegion[] regionsFish22 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish21")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish22")) };
		regionsFish22[0].flip(true, false);
		regionsFish22[1].flip(true, false);

		TextureRegion[] regionsFish31 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish31")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish32")) };
		TextureRegion[] regionsFish32 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish31")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish32")) };
		regionsFish32[0].flip(true, false);
		regionsFish32[1].flip(true, false);

		TextureRegion[] regionsFish41 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish41")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish42")) };
		TextureRegion[] regionsFish42 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish41")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish42")) };
		regionsFish42[0].flip(true, false);
		regionsFish42[1].flip(true, false);

		TextureRegion[] regionsFish51 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish51")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish52")) };
		TextureRegion[] regionsFish52 = { new TextureRegion(
				ResourceManager.shared().atlas.findRegion("fish51")),
				new TextureRegion(ResourceManager.shared().atlas
						.findRegion("fish52")) };
		regionsFish52[0].flip(true, false);
		regionsFish52[1].flip(true, false);
		// Counts start at zero, so any type a level case does not set produces no objects.
		int sizeFish1 = 0;
		int sizeFish2 = 0;
		int sizeFish3 = 0;
		int sizeFish4 = 0;
		int sizeFish5 = 0;

		int sizeClam = 0;
		int sizeGift = 0;
		int sizeRock = 0;
		// Example: level 3 gives 2+2+2+1+1 = 8 fish, 1 gift, 2 rocks, no clams, time 50 and goal
		// 400.
		switch (levelNumber) {
		case 1:
			sizeFish1 = 2;
			sizeFish2 = 2;
			sizeFish3 = 2;
			sizeRock = 1;
			this.goal = 80;
			break;
		case 2:
			time = 45;
			sizeFish1 = 2;
			sizeFish2 = 2;
			sizeFish3 = 2;
			sizeFish4 = 1;
			sizeRock = 1;
			this.goal = 250;
			break;
		case 3:
			time = 50;
			sizeFish1 = 2;
			sizeFish2 = 2;
			sizeFish3 = 2;
			sizeFish4 = 1;
			sizeFish5 = 1;
			sizeGift = 1;
			sizeRock = 2;
			this.goal = 400;
			break;
		case 4:
			time = 55;
			sizeFish1 = 2;
			sizeFish2 = 2;
			sizeFish3 = 2;
			sizeFish4 = 1;
			sizeFish5 = 1;
			sizeGift = 2;
			sizeRock = 2;
			this.goal = 650;
			break;
		case 5:
			time = 60;
			sizeFish1 = 2;
			sizeFish2 = 2;
			sizeFish3 = 2;
			sizeFish4 = 1;
			sizeFish5 = 1;
			sizeGift = 2;
			sizeRock = 2;
			this.goal = 900;

			break;
		case 6:
			time = 60;
			sizeFish1 = 2;
			sizeFish2 = 2;
			sizeFish3 = 2;
			sizeFish4 = 1;
			sizeFish5 = 1;
			sizeGift = 2;
			sizeClam = 2;
			sizeRock = 3;
			this.goal = 1200;
			break;
		case 7:
			time = 65;
			sizeFish1 = 2;
			sizeFish2 = 2;
			sizeFish3 = 2;
			sizeFish4 = 1;
			sizeFish5 = 1;
			sizeGift = 2;
			sizeClam = 6;
			sizeRock = 3;
			this.goal = 1500;
			break;
		case 8:
			time = 65;
			sizeFish1 = 2;
			sizeFish2 = 2;
			sizeFish3 = 2;
			sizeFish4 = 1;
			sizeFish5 = 1;
			sizeGift = 3;
			sizeClam = 9;
			sizeRock = 3;
			this.goal = 2000;
			break;
		// Levels outside 1 to 8 add nothing and leave time and goal as they were, although the
		// fish list has already been cleared.
		default:
			break;
		}
		// The last Fish constructor argument is the type number 1 to 5, matching the frame set
		// passed with it.
		for (int i = 0; i < sizeFish1; i++) {
			Fish fish = new Fish(regionsFish11, regionsFish12, screen, 1);
			fishs.add(fish);
		}
		for (int i = 0; i < sizeFish2; i++) {
			Fish fish = new Fish(regionsFish21, regionsFish22, screen, 2);
			fishs.add(fish);
		}
		for (int i = 0; i < sizeFish3; i++) {
			Fish fish = new Fish(regionsFish31, regionsFish32, screen, 3);
			fishs.add(fish);
		}
		for (int i = 0; i < sizeFish4; i++) {
			Fish fish = new Fish(regionsFish41, regionsFish42, screen, 4);
			fishs.add(fish);
		}
		for (int i = 0; i < sizeFish5; i++) {
			Fish fish = new Fish(regionsFish51, regionsFish52, screen, 5);
			fishs.add(fish);
		}
		for (int i = 0; i < sizeClam; i++) {
			Clam clam = new Clam(screen);
			clams.add(clam);
		}

		for (int i = 0; i < sizeGift; i++) {
			Gift gift = new Gift(screen);
			gifts.add(gift);
		}

		// Every rock shares the single "rock" atlas region.
		for (int i = 0; i < sizeRock; i++) {
			Rock rock = new Rock(ResourceManager.shared().atlas
					.findRegion("rock"));
			rocks.add(rock);
		}

	}
}
