/*
 * Builds level 9 by passing 9 to LevelStage, which does all the work.
 */
package app.game;

public class Level9Stage extends LevelStage {

	public Level9Stage(GameApp game) {
		super(game, 9);
	}
}
