// Stand-in: AndroidX (a layout params' spec) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ci3 {
}
