package unnamed;

/** Stand-in: one stage tracker of a ComponentHolder under its renamed name; the copies only reset it. */
public interface ThirdStageTracker {
    void reset();
}
