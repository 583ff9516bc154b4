// Stand-in: Media3 (a listener that receives a value) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface Receiver {
    void receive(Target target);
}
