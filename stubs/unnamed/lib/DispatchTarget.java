package unnamed;

/** Stand-in: the listener that DispatchRunnable2 tells of a start or a stop, under its renamed name. */
public interface DispatchTarget {
    void onStart(Object first, Object second);

    void onStop(Object first, Object second);
}
