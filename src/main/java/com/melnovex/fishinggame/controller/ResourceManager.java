/*
 * Loads game assets in two phases through a libGDX AssetManager and exposes them through one
 * shared instance. load queues the atlas and audio and builds the font directly. Once the manager
 * has finished loading, getResource takes the atlas and hands the music and sounds to MySound,
 * whose play methods stay silent until then.
 */
package com.melnovex.fishinggame.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ResourceManager{
    private static ResourceManager _shared;
    public TextureAtlas atlas;
    public BitmapFont font;
    public Skin skin;

    public static ResourceManager shared()
    {
        if(_shared == null)
        {
            _shared = new ResourceManager();
        }
        return _shared;
    }


    public void load(AssetManager manager){
        manager.load("atlas/game.atlas", TextureAtlas.class);
        manager.load("sound/click.mp3", Sound.class);
        manager.load("sound/bg.mp3", Music.class);
        manager.load("sound/shoot.mp3", Sound.class);

        // The font is built synchronously from its own texture with linear filtering, so it is
        // usable before the queued assets finish.
        Texture texture = new Texture(Gdx.files.internal("font/font20.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font = new BitmapFont(Gdx.files.internal("font/font20.fnt"), new TextureRegion(texture));



    }

    /**
     * Call only after the manager has finished loading these paths; AssetManager.get throws for an
     * asset that is not loaded yet.
     */
    public void getResource(AssetManager manager){
        atlas = manager.get("atlas/game.atlas");
        MySound.GI().m_bg  = manager.get("sound/bg.mp3");
        MySound.GI().s_click = manager.get("sound/click.mp3");
        MySound.GI().s_shoot = manager.get("sound/shoot.mp3");
    }
}
