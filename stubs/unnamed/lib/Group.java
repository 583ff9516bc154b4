// Stand-in: Compose runtime (a movable content group in the slot table) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class Group {
    public Anchor anchor;

    /** Moves the group to the anchor's place. */
    public void move(Anchor to) {
        this.anchor = to;
    }
}
