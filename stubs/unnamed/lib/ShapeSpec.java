// Stand-in: Compose UI (Shape) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ShapeSpec {
}
