/*
 * Keeps shared game state in one lazily created instance: level, money, power-up flags and the
 * sound switch.
 */
package com.melnovex.fishinggame.controller;

import java.util.Random;

public class Base {
    public static Base instance;
    public int currentLevel = 1;
    public int currentMoney = 0;

    public boolean enableClock = false;
    public boolean enablePill = false;
    public boolean enablePearl = false;

    public boolean enableSound = true;



    public static Base GI()
    {
        if(instance == null)
        {
            instance = new Base();
        }
        return instance;
    }

    /**
     * Returns 0 to max - 1; a max of zero or less makes nextInt throw.
     */
    public int random(int max)
    {
        return new Random().nextInt(max);
    }


}
