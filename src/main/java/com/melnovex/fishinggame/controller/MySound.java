/*
 * Holds the loaded music and sound effects in one shared instance and plays them only while the
 * sound switch in Base is on. ResourceManager fills the fields, so each play method checks for
 * null first.
 */
package com.melnovex.fishinggame.controller;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MySound {
    public static MySound instance;
    public Music m_bg;
    public Sound s_click;
    public Sound s_shoot;
    public float currentVolumeSound = 1.0f;

    public static MySound GI()
    {
        if(instance == null)
        {
            instance = new MySound();
        }
        return instance;
    }

    public void startBg()
    {
        if(m_bg != null && Base.GI().enableSound)
        {
            m_bg.setLooping(true);
            m_bg.play();
            // Volume is set after play, so each start resets background music to 0.1, whatever the
            // music slider last set.
            m_bg.setVolume(0.1f);
        }
    }

    public void startClick(){
        if(s_click != null && Base.GI().enableSound && currentVolumeSound >= 0.5f)
        {
            s_click.play(currentVolumeSound);
        }
    }

    public void startShoot(){
        if(s_shoot != null && Base.GI().enableSound)
        {
            s_shoot.play(currentVolumeSound);
        }
    }
}
