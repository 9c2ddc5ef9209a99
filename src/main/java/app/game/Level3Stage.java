package app.game;

public class Level3Stage extends LevelStage {

	public Level3Stage(GameApp game) {
		super(game, 3);
	}

	public void load() {
		start();
	}

	public void unload() {
		release();
	}

	public void dispose() {
		release();
	}
}
