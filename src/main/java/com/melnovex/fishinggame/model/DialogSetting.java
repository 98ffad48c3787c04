/*
 * Settings dialog with a close button and two horizontal sliders that share one style, each
 * ranging from 1 to 100 in steps of 0.1. The music slider sets the background music volume
 * directly. The sound slider stores the effect volume in MySound. Both values are divided by 100,
 * so the range maps to volumes from 0.01 to 1.0.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melnovex.fishinggame.controller.MySound;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.DefaultScreen;

public class DialogSetting extends Group {
    private MyButton btnSoundOff;
    private MyButton btnSoundOn;
    private Image imgSound;
    private DefaultScreen screen;
    private MyButton btnOK;
    private Slider sliderMusic;
    private Slider sliderSound;


    public DialogSetting(DefaultScreen screen_)
    {
        super();
        screen = screen_;

        Image bkg = new Image(ResourceManager.shared().atlas.findRegion("bkgSetting"));
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());

        // Reuses the quit artwork; pressing it only hides this dialog and returns input to the
        // main stage.
        btnOK = new MyButton(ResourceManager.shared().atlas.findRegion("btnquit")){
            @Override
            public void processClicked() {
                DialogSetting.this.setVisible(false);
                screen.setInput(screen.stageMain);
            }
        };
        // Centred horizontally, with its centre 30 units below one third of the dialog's height.
        btnOK.setPosition(getWidth()/2 - btnOK.getWidth()/2, getHeight()/3 - btnOK.getHeight()/2 - 30);
        addActor(btnOK);

        Slider.SliderStyle sliderStyle = new Slider.SliderStyle(new TextureRegionDrawable(ResourceManager.shared().atlas.findRegion("thanhngang")),
                new TextureRegionDrawable(ResourceManager.shared().atlas.findRegion("fish")));
        // A new slider sits at its minimum of 1 and is not set from the current volume.
        sliderMusic = new Slider(1, 100, 0.1f, false, sliderStyle);
        sliderMusic.setPosition(110, 130);
        sliderMusic.setWidth(250);
        addActor(sliderMusic);
        sliderMusic.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A slider value of 45 gives a music volume of 0.45; m_bg must already have been
                // set by ResourceManager.
                float v = sliderMusic.getValue()/100;
                MySound.GI().m_bg.setVolume(v);
            }
        });

        sliderSound = new Slider(1, 100, 0.1f, false, sliderStyle);
        sliderSound.setPosition(110, 85);
        sliderSound.setWidth(250);
        addActor(sliderSound);
        sliderSound.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Only the stored value changes; it takes effect the next time an effect is
                // played.
                float v = sliderSound.getValue()/100;
                // MySound plays clicks and the cast at this volume, clicks only at 0.5 or more.
                MySound.GI().currentVolumeSound = v;
            }
        });
    }
}
