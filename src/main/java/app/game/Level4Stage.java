package app.game;

public class Level4Stage extends LevelStage {

	public Level4Stage(GameApp game) {
		super(game, 4);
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
