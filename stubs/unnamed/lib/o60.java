// Stand-in: Media3 (DataSpec: h is its flags) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class o60 {
    public int h;
}
