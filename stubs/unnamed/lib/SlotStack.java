// Stand-in: Compose runtime (SlotWriter, as ValueHolder) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface SlotStack extends ValueHolder {
}
