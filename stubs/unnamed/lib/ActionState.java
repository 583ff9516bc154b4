// Stand-in: Media3 (an analytics event's state) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ActionState {
}
