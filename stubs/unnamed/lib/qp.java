// Stand-in: okio (BufferedSource) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface qp extends okio.BufferedSource {
}
