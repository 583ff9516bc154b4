// Stand-in: Compose runtime (Anchor: a place in the slot table) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }
}
