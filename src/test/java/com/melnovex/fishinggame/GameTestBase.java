package com.melnovex.fishinggame;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melnovex.fishinggame.controller.Base;
import com.melnovex.fishinggame.controller.Interface;
import com.melnovex.fishinggame.controller.MySound;
import com.melnovex.fishinggame.controller.ResourceManager;
import com.melnovex.fishinggame.view.DefaultScreen;
import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.mockito.stubbing.Answer;

/**
 * Runs the real MainGame in a headless application with a mocked GL20; test code runs on the
 * game's own thread through onGame.
 */
public abstract class GameTestBase {
	static final String PREFS = ".prefs/fishinggame-test/";
	protected MainGame game;
	protected Interface hooks;
	protected Thread loop;

	@Before
	public void startGame() throws Exception {
		Assume.assumeTrue(System.getProperty("os.arch").matches("x86|i386|amd64|x86_64"));
		new File(System.getProperty("user.home"), PREFS + "com.melnovex.fishinggame").delete();
		start();
	}

	@After
	public void stopGame() throws Exception {
		if (loop != null) {
			Gdx.app.exit();
			loop.join(5000);
		}
	}

	/** Starts a new game on the saved preferences and waits for its create(). */
	protected void start() throws Exception {
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Shaders compile and link; every other query answers 0.
		Answer<Void> status = call -> {
			int name = call.getArgument(1);
			((IntBuffer) call.getArgument(2)).put(0,
					name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		};
		doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Base.instance = null;
		MySound.instance = null;
		hooks = mock(Interface.class);
		game = new MainGame(hooks);
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = PREFS;
		new HeadlessApplication(game, config) {
			{
				loop = mainLoopThread;
			}
		};
		onGame(() -> {
		});
	}

	/** Runs the code on the game's thread between two frames and rethrows what it throws. */
	protected void onGame(Runnable code) throws Exception {
		Throwable[] failure = new Throwable[1];
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				code.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done.countDown();
		});
		if (!done.await(20, TimeUnit.SECONDS))
			throw new AssertionError("the game did not run the code");
		if (failure[0] instanceof Error)
			throw (Error) failure[0];
		if (failure[0] != null)
			throw (Exception) failure[0];
	}

	@SuppressWarnings("unchecked")
	protected <T> T screen() {
		return (T) game.getScreen();
	}

	protected void frames(int count) {
		for (int i = 0; i < count; i++)
			game.render();
	}

	/** The back key (Escape) pressed once, seen by the next frame. */
	protected void back() {
		Input input = mock(Input.class);
		when(input.isKeyJustPressed(Input.Keys.ESCAPE)).thenReturn(true, false);
		Gdx.input = input;
		game.render();
	}

	/** Every actor of the type under the group, the group's own children first. */
	protected <T extends Actor> List<T> all(Group group, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor))
				found.add(type.cast(actor));
			if (actor instanceof Group)
				found.addAll(all((Group) actor, type));
		}
		return found;
	}

	/** Every image under the group drawn with the atlas region of that name. */
	protected List<Image> images(Group group, String region) {
		List<Image> found = new ArrayList<Image>();
		Object wanted = ResourceManager.shared().atlas.findRegion(region);
		for (Image image : all(group, Image.class))
			if (image.getDrawable() instanceof TextureRegionDrawable
					&& ((TextureRegionDrawable) image.getDrawable()).getRegion() == wanted)
				found.add(image);
		return found;
	}

	protected boolean shows(Group group, String text) {
		for (Label label : all(group, Label.class))
			if (label.isVisible() && label.getText().toString().equals(text))
				return true;
		return false;
	}

	/** Clicks the first button drawn with the region, in the dialogs first, on the screen shown. */
	protected void click(String region) {
		DefaultScreen shown = screen();
		List<Image> found = images(shown.stageDialog.getRoot(), region);
		found.addAll(images(shown.stageMain.getRoot(), region));
		click(found.get(0));
	}

	/** A touch down and up on the actor's centre, handed to its own listeners. */
	protected void click(Actor actor) {
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(actor.getStage());
			Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			event.setStageX(centre.x);
			event.setStageY(centre.y);
			actor.fire(event);
		}
	}
}
