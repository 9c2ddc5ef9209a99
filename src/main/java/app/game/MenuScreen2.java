package app.game;

public class MenuScreen2 implements q.q_2 {

	private GameApp game;
	public boolean loaded = false;

	public MenuScreen2(GameApp game) {
		this.game=game;
	}

	@Override
	public void a() {
		game.stage = new p0.h_2(new w0.b_2( game.screenWidth, game.screenHeight ));
        
		q.i_2.d.e( game.stage );
		
		q.i_2.g.glClearColor(0f, 0f, 0f, 1f);
		
		game.stage.T( game.menuView );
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
	public void e(float dt) {
		// clear the color buffer
		q.i_2.g.glClear(16384);
		
		// The stage only acts, and onLoaded only fires once, after assets.update() is true; drawing
		// runs every frame.
		if(game.resources.assetManager.update()){
			if(loaded==false){
				game.menuView.onLoaded();
				loaded=true;
			}
			game.stage.R( dt );
		}

		game.stage.b0();
	}

	@Override
	public void f() {
		q.i_2.d.e( null );
	}

	public void dispose() {
		game.menuView.release();
		game.menuView.l();
		game.menuView.P();
	
		game.stage.Z();
		game.stage.a();

		// The stage is nulled here, so it must be rebuilt in a() before reuse.
		game.stage=null;
	}
}
