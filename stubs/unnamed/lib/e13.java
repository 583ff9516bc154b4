// Stand-in: Media3 (the bandwidth meter's initial estimates table) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class e13 {
}
