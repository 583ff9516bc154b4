// Stand-in: Media3 (FormatHolder) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class FormatHolder {
}
