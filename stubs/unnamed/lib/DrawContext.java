// Stand-in: Compose's DrawContext (a library internal) under its renamed name: the canvas target a draw scope renders to,
// its save count and its graphics layer.
package unnamed;

public final class DrawContext {
    public final Object target;
    private final Layer layer = new Layer();
    private long saveCount;

    public DrawContext(Object target) {
        this.target = target;
    }

    public long save() {
        return saveCount++;
    }

    public void restore(long save) {
        saveCount = save;
    }

    public Layer getLayer() {
        return layer;
    }

    /** The graphics layer being recorded. */
    public static final class Layer {
        public boolean recording;

        public void begin() {
            recording = true;
        }
    }
}
