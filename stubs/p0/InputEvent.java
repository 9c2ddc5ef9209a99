// Stands in for the obfuscated libGDX name p0.InputEvent (scene2d InputEvent), over real libGDX.
package p0;

public class InputEvent extends f_2 {
}
