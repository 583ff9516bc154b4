// Stand-in: Media3 (a listener event) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface f20 {
    void handle(Object listener);
}
