// Stand-in: Compose runtime (Applier) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface Pipe extends RenderScope {
    /** up(): back to the parent node. */
    void flush();
}
