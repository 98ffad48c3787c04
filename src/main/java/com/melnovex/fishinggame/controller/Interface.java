/*
 * Declares callbacks for sharing and submitting a score and for show, enable and disable events.
 */
package com.melnovex.fishinggame.controller;

public interface Interface {
    public void shareScore(String str);
    public void onShow();
    public void submitScore(int score);
    public void onDisable();
    public void onEnable();
}
