// Stand-in helper: a named box alignment that the player's Java code can hold as a BoxAlignment.
package unnamed.stubjava;

public final class BoxPosition implements unnamed.BoxAlignment {
    private final String name;

    public BoxPosition(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
