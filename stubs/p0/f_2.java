// Stands in for the obfuscated libGDX name p0.f_2 (scene2d InputEvent), over real libGDX.
package p0;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
