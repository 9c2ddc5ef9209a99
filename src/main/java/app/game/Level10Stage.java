package app.game;

public class Level10Stage extends LevelStage {

	public Level10Stage(GameApp game) {
		super(game, 10);
	}

	public void X0() {
		start();
	}

	public void V0() {
		release();
	}
}
