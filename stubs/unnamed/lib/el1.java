// Stand-in: Compose foundation (LazyLayoutItemContentFactory: its item provider and the content of an item) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class el1 {
    public final Provider b;

    public el1(Provider itemProvider) {
        this.b = itemProvider;
    }

    /** getContent(index, key, contentType). */
    public abstract mz0 a(int index, Object key, Object contentType);

    /** The item provider lambda. */
    public interface Provider {
        Object b();
    }
}
