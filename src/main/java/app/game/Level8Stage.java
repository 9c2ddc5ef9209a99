package app.game;

public class Level8Stage extends LevelStage {

	public Level8Stage(GameApp game) {
		super(game, 8);
	}

	public void X0() {
		start();
	}

	public void V0() {
		release();
	}
}
