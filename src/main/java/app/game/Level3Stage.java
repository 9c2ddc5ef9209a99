/*
 * Builds level 3 by passing 3 to LevelStage, which does all the work.
 */
package app.game;

public class Level3Stage extends LevelStage {

	public Level3Stage(GameApp game) {
		super(game, 3);
	}
}
