// Stands in for the obfuscated libGDX name q.Screen (Screen), over real libGDX.
package q;

public interface Screen extends q_2 {
}
