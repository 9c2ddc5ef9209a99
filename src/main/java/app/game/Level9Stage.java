package app.game;

public class Level9Stage extends LevelStage {

	public Level9Stage(GameApp game) {
		super(game, 9);
	}

	public void X0() {
		start();
	}

	public void V0() {
		release();
	}
}
