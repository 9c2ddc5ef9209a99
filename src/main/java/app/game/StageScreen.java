package app.game;

public class StageScreen implements q.q_2{	
	
	private GameApp game;
	
	public StageScreen(GameApp g){
		game = g;
		// This replaces the shared game.stage, so screenWidth and screenHeight must already be
		// set.
		game.stage = new p0.h_2(new w0.b_2(game.screenWidth,game.screenHeight));
	}
	
	public boolean loaded = false;

	@Override
	public void a() {
		q.i_2.d.e(game.stage);
		q.i_2.g.glClearColor(0,0,0,1);
		// level2Stage is created in setScreen(2) before this screen is shown.
		game.stage.T(game.level2Stage);
	}

	@Override
	public void f() {
		// Input is detached when the screen is hidden, so the stage gets no events while it is not
		// visible.
		q.i_2.d.e(null);
	}

	@Override
	public void b() {}

	@Override
	public void c() {}

	@Override
	public void d(int width, int height) {
		game.stage.j0().n(width,height,false);
	}
	
	@Override
	public void e(float delta) {
		// 16384 = GL_COLOR_BUFFER_BIT
		q.i_2.g.glClear(16384);
		// The stage is drawn every frame, but it only acts once asset loading reports done.
		if(game.resources.assetManager.update()){
			//Cuando termina la carga de assets se inicia el juego.				
			if(loaded==false ){
				// The loaded flag ensures start() runs only once, on the first frame after
				// loading.
				game.level2Stage.start();
				loaded = true;
			}			
			game.stage.R(delta);
		}
		game.stage.b0();
	}
	
	public void disposeStage(){
 		game.level2Stage.release();
 		game.level2Stage.l();
 		game.level2Stage.P();
 		// game.stage is shared, so after this call it is null until another screen creates a new
 		// stage.
 		game.stage.Z();
		game.stage.a();
		game.stage = null;
    }
		
}
