// Stand-in: Media3 (a ListenerSet event; EventConsumer under the other copies' name) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ActionConsumer extends EventConsumer {
}
