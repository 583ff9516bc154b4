// Stand-in: Compose's DrawScope (a library internal) under its renamed name; members the first-commit copies call.
package unnamed;

public interface DrawScope {
    /** The draw context this scope renders through. */
    DrawContext beginRender();
}
