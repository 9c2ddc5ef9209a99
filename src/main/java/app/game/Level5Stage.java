/*
 * Builds level 5 by passing 5 to LevelStage, which does all the work.
 */
package app.game;

public class Level5Stage extends LevelStage {

	public Level5Stage(GameApp game) {
		super(game, 5);
	}
}
