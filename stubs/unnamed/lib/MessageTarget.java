// Stand-in: Media3 (PlayerMessage.Target) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface MessageTarget {
}
