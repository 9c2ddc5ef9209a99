/*
 * Builds level 2 by passing 2 to LevelStage, which does all the work.
 */
package app.game;

public class Level2Stage extends LevelStage {

	public Level2Stage(GameApp game) {
		super(game, 2);
	}
}
