// Stands in for the obfuscated libGDX name z.Batch (Batch, an interface), over real libGDX.
package z;

public interface Batch extends b_2 {
}
