// Stand-in: Coil internal under its renamed name; members the first-commit copies call.
package unnamed;

public class po1 {
}
