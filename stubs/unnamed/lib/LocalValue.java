package unnamed;

/** Stand-in: Compose ValueHolder (a composition local's value) under its renamed name; the copies only test for it. */
public interface LocalValue {
}
