// Stand-in: Compose material3 (ButtonColors) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ColorSet {
}
