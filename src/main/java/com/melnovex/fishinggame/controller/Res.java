/*
 * Static values for the play time and the ids of the menu, level and game screens.
 */
package com.melnovex.fishinggame.controller;

public class Res {
    public static int timePlay = 100;

    public static int menuScreen = 1;
    public static int levelScreen = 2;

    public static int gameScreen = 3;
}
