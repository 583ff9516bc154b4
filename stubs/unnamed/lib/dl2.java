// Stand-in: okio (Path) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface dl2 {
}
