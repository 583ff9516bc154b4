/*
 * Executes a move step: it reads a scope, a group and two anchors from argument slots 0 to 3,
 * moves the group to the anchor in slot 2, then logs a diagnostic and calls Snapshot.trace().
 */
package unnamed;

public final class MovableContentOp extends ArrayWriterBase {
    public static final MovableContentOp MOVABLE = new MovableContentOp(0, 4, 1);

    public MovableContentOp(int first, int second, int third) { super(first, second, third); }

    @Override
    public final void execute(ArgumentReader reader, Pipe pipe, ExecutionState state, ControlFlow flow, ItemSource source) {
        Anchor to = (Anchor) reader.get(2);
        Anchor from = (Anchor) reader.get(3);
        Group group = (Group) reader.get(1);
        Scope scope = (Scope) reader.get(0);
        group.move(to);
        Diagnostics.log("Could not resolve state for movable content");
        Snapshot.trace();
    }
}
