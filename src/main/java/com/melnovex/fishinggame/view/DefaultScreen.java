/*
 * Base for the game's screens: it fixes an 800 by 480 world with a camera centred at 400, 240 and
 * a stretch viewport, and each frame clears the screen, updates the camera, then calls the
 * subclass's update before its draw. The game reference is static, so each new screen overwrites
 * the one value all screens share.
 */
package com.melnovex.fishinggame.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.melnovex.fishinggame.MainGame;
import com.melnovex.fishinggame.model.Bubble;

import java.util.Vector;

public abstract class  DefaultScreen implements Screen
{
	protected OrthographicCamera camera;
	protected Viewport viewport;
	public static MainGame game;
	public Vector<Bubble> bubbles = new Vector<Bubble>();
	public DefaultScreen(MainGame game_)
	{
		DefaultScreen.game = game_;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 480);
		camera.position.set(400, 240, 0);
		camera.update();
		viewport = new StretchViewport(800f, 480f,camera);	
	}

	public Stage stageMain;
	public Stage stageDialog;
	@Override
	public void resize(int width, int height) 
	{
		camera.update();		
		// The world size is reset before updating, so any window size is stretched onto the same
		// 800 by 480 world.
		viewport.setWorldSize(800, 480);
		viewport.update(width, height);
	}

	
	public void onBackPress()
	{
		
	}

	@Override
	public void render(float delta) 
	{
		// Clear via GL30 when available, otherwise fall back to GL20
		try 
		{
			Gdx.graphics.getGL30().glClearColor(0, 0, 0, 1);
			Gdx.graphics.getGL30().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		} catch (Exception e) 
		{
			try 
			{

				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			} catch (Exception e2) {
			}
			
		}
		// The subclass's update runs before its draw, so actors are drawn in this frame's state.
		camera.update();
		update(delta);
		draw(delta);
	}

	protected abstract void draw(float delta) ;

	protected abstract void update(float delta) ;

	public void setInput(Stage stage){
		
	}
}
