// Stand-in: the signal a library internal raises once its layer is ready, under a plain name; members the first-commit copies call.
package unnamed;

public interface ReadySignal {
    void notifyReady();
}
