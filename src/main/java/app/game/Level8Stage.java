/*
 * Builds level 8 by passing 8 to LevelStage, which does all the work.
 */
package app.game;

public class Level8Stage extends LevelStage {

	public Level8Stage(GameApp game) {
		super(game, 8);
	}
}
