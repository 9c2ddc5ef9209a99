/*
 * Builds level 7 by passing 7 to LevelStage, which does all the work.
 */
package app.game;

public class Level7Stage extends LevelStage {

	public Level7Stage(GameApp game) {
		super(game, 7);
	}
}
