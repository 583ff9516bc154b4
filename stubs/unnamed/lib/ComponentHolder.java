package unnamed;

/** Stand-in: the holder of four stage trackers under its renamed name; members the first-commit copies read. */
public final class ComponentHolder {
    public Object firstTracker;
    public Object secondTracker;
    public Object thirdTracker;
    public Object fourthTracker;
}
