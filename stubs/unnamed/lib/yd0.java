// Stand-in: Compose UI (Density; the first commit's Density under its R8 name) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface yd0 extends Density {
}
