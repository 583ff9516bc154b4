// Stand-in: Coil internal (a value RealImageLoader's execute state machine saves) under its renamed name; members the first-commit copies call.
package unnamed;

public class Converter {
}
