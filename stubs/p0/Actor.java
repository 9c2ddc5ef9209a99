// Stands in for the obfuscated libGDX name p0.Actor (scene2d Actor), over real libGDX.
package p0;

public class Actor extends b_2 {
}
