// Stand-in: Media3 / Guava (the direct executor: runs each task on the calling thread) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class InlineExecutor {
    public static final DirectExecutor INSTANCE = new DirectExecutor((byte) 1);
}
