/*
 * Builds level 4 by passing 4 to LevelStage, which does all the work.
 */
package app.game;

public class Level4Stage extends LevelStage {

	public Level4Stage(GameApp game) {
		super(game, 4);
	}
}
