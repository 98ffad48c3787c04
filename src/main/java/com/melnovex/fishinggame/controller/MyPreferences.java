/*
 * Stores the player's money and level in a named libGDX Preferences store and flushes after each
 * write.
 */
package com.melnovex.fishinggame.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {
    final String NAME = "com.melnovex.fishinggame";
    private Preferences pref;

    public MyPreferences(){
        pref = Gdx.app.getPreferences(NAME);
    }

    /**
     * Reads as 0 when no money has been saved yet.
     */
    public int getMyMoney(){
        return pref.getInteger("mymoney", 0);
    }

    public void putMyMoney(int lv){
        pref.putInteger("mymoney", lv);
        pref.flush();
    }

    /**
     * A missing level reads as 1, matching the starting level in Base.
     */
    public int getLevel(){
        return pref.getInteger("level", 1);
    }

    public void putLevel(int lv){
        pref.putInteger("level", lv);
        pref.flush();
    }
}
