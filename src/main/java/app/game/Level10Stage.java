/*
 * Builds level 10 by passing 10 to LevelStage, which does all the work.
 */
package app.game;

public class Level10Stage extends LevelStage {

	public Level10Stage(GameApp game) {
		super(game, 10);
	}
}
