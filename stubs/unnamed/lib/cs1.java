// Stand-in: Compose foundation internal under its renamed name; members the first-commit copies call.
package unnamed;

public class cs1 {
}
