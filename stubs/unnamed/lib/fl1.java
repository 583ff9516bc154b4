// Stand-in: Compose foundation (LazyLayoutItemProvider: an item's key and content type) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface fl1 {
    Object b(int index);

    Object c(int index);
}
