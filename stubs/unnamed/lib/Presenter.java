// Stand-in: a drawn content's painter (a library internal) under its renamed name; members the first-commit copies call.
package unnamed;

public interface Presenter {
    void present(DrawScope scope);
}
