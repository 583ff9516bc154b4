// Stand-in: Media3 (ListenerSet.Event) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ListenerEvent {
    void invoke(Object listener);
}
