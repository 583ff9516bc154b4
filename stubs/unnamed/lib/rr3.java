// Stand-in: Media3 internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface rr3 {
}
