// Stand-in: ComposableLambda under the name PlayerActivity builds its content with; Kotlin keeps its typealias.
package unnamed;

public class ComposableBlock extends ComposableLambda {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
