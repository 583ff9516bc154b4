package unnamed;

/** Stand-in: kotlin Function2 under its renamed name (h = invoke). */
public interface vu1 {
    Object h(Object first, Object second);
}
