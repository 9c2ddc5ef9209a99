// Stands in for the obfuscated libGDX name q0.g_2 (SequenceAction), over real libGDX.
package q0;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class g_2 extends SequenceAction implements p0.a_2 {

	public void h(Action action) {
		addAction(action);
	}
}
