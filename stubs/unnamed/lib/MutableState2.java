package unnamed;

/** Stand-in: the node a StateHolder element makes, under its renamed name; it holds the element's owner and spec. */
public final class MutableState2 extends StateBase {
    public OwnerKey owner;
    public SuspendFunction2 stateSpec;
}
