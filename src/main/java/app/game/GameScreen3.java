package app.game;

import p0.Stage;
import q.Gdx;
import q.Screen;
import w0.b_2;

public class GameScreen3 implements Screen {

	public boolean initialized = false;
	private GameApp game;

	public GameScreen3(GameApp game) {
		this.game = game;
	}

	@Override
	public void a() {
		game.stage = new Stage(new b_2(game.screenWidth, game.screenHeight));
		Gdx.d.e(game.stage);
		Gdx.g.glClearColor(0, 0, 0, 1);
		game.stage.T(game.level7Stage);
	}

	@Override
	public void b() {}

	@Override
	public void c() {}
	
	@Override
	public void resize(int width, int height) {
		game.stage.j0().n(width, height, false);
	}

	@Override
	public void render(float delta) {
		// clear the color buffer
		Gdx.g.glClear(1 << 14);
		// Until this check passes the stage is only drawn; the level is neither started nor
		// advanced.
		if (game.resources.assetManager.update()) {
			// start the level once, on the first frame after loading
			if (!initialized) {
				game.level7Stage.start();
				initialized = true;
			}
			game.stage.R(delta);
		}
		game.stage.b0();
	}
	
	@Override
	public void f() {
		Gdx.d.e(null);
	}

	/**
	 * Afterwards game.stage is null, so render and resize must not run again until a() builds a
	 * new stage.
	 */
	public void releaseResources() {
		game.level7Stage.release();
		game.level7Stage.l();
		game.level7Stage.P();
		game.stage.Z();
		game.stage.a();
		game.stage = null;
	}

}
