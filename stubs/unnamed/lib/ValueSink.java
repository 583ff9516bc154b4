// Stand-in: Compose runtime (Applier, as RenderScope; push is down(node)) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ValueSink extends RenderScope {
    void push(Object node);
}
