// Stands in for the obfuscated libGDX name q0.c_2 (ParallelAction), over real libGDX.
package q0;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

public class c_2 extends ParallelAction implements p0.a_2 {

	public void h(Action action) {
		addAction(action);
	}
}
