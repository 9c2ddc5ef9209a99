// Stands in for the obfuscated libGDX name q0.b_2 (IntAction), over real libGDX.
package q0;

import com.badlogic.gdx.scenes.scene2d.actions.IntAction;

public class b_2 extends IntAction implements p0.a_2 {

	public void j(float duration) {
		setDuration(duration);
	}

	public int l() {
		return getValue();
	}

	public void m(int end) {
		setEnd(end);
	}

	public void n(int start) {
		setStart(start);
	}

	public void o(int value) {
		setValue(value);
	}
}
