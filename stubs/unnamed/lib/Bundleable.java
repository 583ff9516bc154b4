package unnamed;

/** Stand-in: Media3 Bundleable under its renamed name; the first-commit copies only implement it. */
public interface Bundleable {
}
