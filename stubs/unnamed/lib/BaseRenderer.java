// Stand-in: Media3 (BaseRenderer) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class BaseRenderer {
}
