// Stands in for the obfuscated libGDX name m0.j_2 (Rectangle), over real libGDX.
package m0;

// It extends m0.Rectangle because the game hands its j_2 hit boxes to methods that take an m0.Rectangle.
public class j_2 extends Rectangle {
}
