package app.game;

import p0.h_2;
import q.i_2;
import q.q_2;

public class GameScreen implements q_2 {
	public boolean initialized;
	
	private GameApp game;
	public GameScreen(GameApp game) {
		initialized = false;
	//First setup for the game screen...
		this.game = game;
		game.stage = new h_2(new w0.b_2(game.screenWidth, game.screenHeight));
	}
	
	@Override
	public void a() {//executed when screen is shown
		i_2.d.e(game.stage);
		i_2.g.glClearColor(0f, 0f, 0f, 1f);
		
		game.stage.T(game.level1Stage);
		// Clearing this makes the level start again every time the screen is shown.
		initialized = false;
	}
	
	@Override
	public void b() {
	}
	
	@Override
	public void c() {
	}
	
	@Override
	public void d(int width, int height) {
		game.stage.j0().n(width, height, false);
	}
	
	@Override
	public void e(float delta) {
		i_2.g.glClear(16384);//clear the color buffer before drawing
		// The level starts once, on the first frame the assets report ready. Until then only b0
		// runs each frame.
		if (game.resources.assetManager.update()) {
			if (initialized == false) {
				game.level1Stage.startLevel();
				initialized = true;
			}
			
			game.stage.R(delta);
		}
		game.stage.b0();
	}
	
	@Override
	public void f() {
		i_2.d.e(null);
	}
	
	public void g() {
		game.level1Stage.release();
		game.level1Stage.l();
		game.level1Stage.P();
		
		game.stage.Z();
		game.stage.a();
		
		// Any later call that uses game.stage dereferences null.
		game.stage = null;
	}
}
