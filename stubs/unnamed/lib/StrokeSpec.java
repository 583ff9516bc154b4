// Stand-in: Compose foundation (BorderStroke) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class StrokeSpec {
}
