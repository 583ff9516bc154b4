// Stand-in: ComposableLambda under its R8 name (the VLC screen builds its content with it); Kotlin keeps its typealias.
package unnamed;

public class zy extends ComposableLambda {
    public zy(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
