/*
 * Builds level 6 by passing 6 to LevelStage, which does all the work.
 */
package app.game;

public class Level6Stage extends LevelStage {

	public Level6Stage(GameApp game) {
		super(game, 6);
	}
}
