/*
 * Builds level 1 by passing 1 to LevelStage, which does all the work.
 */
package app.game;

public class Level1Stage extends LevelStage {

	public Level1Stage(GameApp game) {
		super(game, 1);
	}
}
