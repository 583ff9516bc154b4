// Stand-in: Compose (a state holder whose current value a bound reference reads) internal under its renamed name;
// members the first-commit copies call.
package unnamed;

public interface StateOwner {
    Object currentValue();
}
