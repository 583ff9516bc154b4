/*
 * Holds one ViewRef, fixed at construction.
 */
package unnamed;

public final class ResultWrapper {
    public final ViewRef target;

    public ResultWrapper(ViewRef target) {
        this.target = target;
    }
}
