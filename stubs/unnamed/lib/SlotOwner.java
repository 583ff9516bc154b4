// Stand-in: Compose runtime (the slot table a slot lives in) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface SlotOwner {
}
