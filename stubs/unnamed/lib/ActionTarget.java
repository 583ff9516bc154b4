// Stand-in: Media3 (an analytics event's media data) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ActionTarget {
}
