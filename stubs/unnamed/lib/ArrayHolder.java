// Stand-in: library (the owner of an array iterator) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ArrayHolder {
}
