// Stand-in: Compose runtime (SlotWriter) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ExecutionState extends ValueHolder {
}
