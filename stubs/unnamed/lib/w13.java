// Stand-in: Compose runtime (Saver) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface w13 {
    Object save(Object value);

    Object restore(Object saved);
}
