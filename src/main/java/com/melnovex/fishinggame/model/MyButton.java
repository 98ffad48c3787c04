/*
 * A scene2d button built from an image, with an optional centred text label, that dims while
 * pressed and pulses when clicked. One inner ClickListener handles all input. Touch down fades the
 * whole group to half alpha and touch up restores it. A completed click plays the click sound,
 * calls the subclass's processClicked, and then runs the scale pulse. A disabled flag blocks all
 * three responses. The size overrides keep the image and label stretched to the group's bounds.
 */
package com.melnovex.fishinggame.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.melnovex.fishinggame.controller.MySound;

/**
 * Clickable group of an image with an optional text label on top. Subclasses supply the click
 * action in processClicked.
 */
public abstract class MyButton extends Group {

	private Image image;
	private Label label;
	/**
	 * When true, the listener skips the sound, the fade, the click action and the pulse, but still
	 * passes events to ClickListener.
	 */
	private boolean isDisable = false;
	/**
	 * Returned by getName in place of the Actor name; it stays empty unless the six-argument
	 * constructor is used.
	 */
	private String name = "";

	/**
	 * Image-only form: label stays null, and the listener is attached to the image rather than to
	 * the group.
	 */
	public MyButton(TextureRegion imgRegion) {
		super();
		clickedListener = new MyButtonListener();
		image = new Image(imgRegion);

		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		// image must already be assigned here, because the setSize override resizes it; the
		// override checks label for null, since label is not yet created at this point.
		setSize(image.getWidth(), image.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		addActor(image);
		image.addListener(clickedListener);
	}

	public void setText(String text) {
		this.label.setText(text);
	}

	public String getText() {
		return this.label.getText().toString();
	}

	/**
	 * The label is sized to the full button, centred and wrapped, so the text sits over the middle
	 * of the image.
	 */
	public MyButton(TextureRegion imgRegion, String text, BitmapFont font,
			Color color, float font_scale) {
		super();
		clickedListener = new MyButtonListener();
		image = new Image(imgRegion);

		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		setSize(image.getWidth(), image.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label.LabelStyle labelStyle = new Label.LabelStyle(font, color);
		label = new Label(text, labelStyle);
		label.setSize(getWidth(), getHeight());
		label.setAlignment(Align.center);
		label.setFontScale(font_scale);
		label.setWrap(true);
		// Making the label untouchable lets touches on the text fall through to the group
		// listener.
		label.setTouchable(Touchable.disabled);
		addActor(image);
		if (label != null)
			addActor(label);
		// Here the listener is on the group, so touches anywhere in the bounds count as clicks.
		addListener(clickedListener);
	}

	public MyButton(TextureRegion imgRegion, String text, BitmapFont font,
			Color color, float font_scale, String name) {
		super();
		this.name = name;
		clickedListener = new MyButtonListener();
		image = new Image(imgRegion);

		image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);

		setSize(image.getWidth(), image.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label.LabelStyle labelStyle = new Label.LabelStyle(font, color);
		label = new Label(text, labelStyle);
		label.setSize(getWidth(), getHeight());
		label.setAlignment(Align.center);
		label.setFontScale(font_scale);
		label.setWrap(true);
		label.setTouchable(Touchable.disabled);
		addActor(image);
		if (label != null)
			addActor(label);
		addListener(clickedListener);

	}

	/**
	 * Created in each constructor before being added as a listener.
	 */
	MyButtonListener clickedListener;

	class MyButtonListener extends ClickListener {

		/**
		 * Fires only when ClickListener registers a full press and release over the actor. The
		 * order is fixed: sound first, then the subclass action, then the pulse.
		 */
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			if (!MyButton.this.isDisable) {
				MySound.GI().startClick();
				processClicked();
				addActionClicked();
			}
		}

		/**
		 * The parent handles the fade so the whole button dims, image and label alike. The return
		 * value from super keeps the press tracked so that touchUp and clicked still arrive.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			if (!MyButton.this.isDisable) {
				MyButton.this.addAction(Actions.alpha(0.5f));
			}

			return super.touchDown(event, x, y, pointer, button);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			if (!MyButton.this.isDisable) {
				MyButton.this.addAction(Actions.alpha(1f));
			}

			super.touchUp(event, x, y, pointer, button);
		}

	}

	public abstract void processClicked();

	/**
	 * Grows to 1.1x over 0.2s, then eases back to 1x over 0.2s with pow3Out. The scale is applied
	 * about the centre origin set in the constructor.
	 */
	public void addActionClicked() {
		ScaleToAction scale = Actions.scaleTo(1, 1, 0.2f);
		scale.setInterpolation(Interpolation.pow3Out);
		addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f), scale));
	}

	/**
	 * Only the label's alpha changes, to 0.2 or 1, keeping its RGB; the image is drawn as before.
	 */
	public void setDisabled(boolean isDisable) {
		this.isDisable = isDisable;
		if (isDisable) {
			label.setColor(label.getColor().r, label.getColor().g,
					label.getColor().b, 0.2f);
		} else {
			label.setColor(label.getColor().r, label.getColor().g,
					label.getColor().b, 1.0f);
		}
	}

	@Override
	public void setWidth(float w) {
		super.setWidth(w);
		image.setWidth(w);
		if (label != null)
			label.setWidth(w);
	}

	@Override
	public void setHeight(float h) {
		super.setHeight(h);
		image.setHeight(h);
		if (label != null)
			label.setHeight(h);
	}

	/**
	 * Stretches the image and label to fill the new bounds, so callers can resize the button after
	 * it is built.
	 */
	@Override
	public void setSize(float w, float h) {
		super.setSize(w, h);
		image.setWidth(w);
		image.setHeight(h);
		if (label != null) {
			label.setWidth(w);
			label.setHeight(h);
		}
	}

	@Override
	public String getName() {
		return name;
	}
}
