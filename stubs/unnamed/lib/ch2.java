// Stand-in: Compose foundation (Orientation) internal under its renamed name; members the first-commit copies call.
package unnamed;

public enum ch2 {
    Vertical,
    Horizontal
}
