// Stand-in: Compose foundation (IndicationNodeFactory) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface bf2 {
}
