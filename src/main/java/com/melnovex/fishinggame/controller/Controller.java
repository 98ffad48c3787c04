/*
 * Plain holder of cast settings: power, angle, a charging flag and a distance mode.
 */
package com.melnovex.fishinggame.controller;

public class Controller {
    public float power = 50.0f;
    public float angle = 0.0f;
    public boolean charging = false;
    public boolean fixedHorizontalDistance = true;


}
