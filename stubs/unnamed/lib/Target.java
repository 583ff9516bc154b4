// Stand-in: Media3 (the value a listener event hands on) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class Target {
}
