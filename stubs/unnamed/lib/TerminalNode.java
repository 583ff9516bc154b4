// Stand-in: kotlinx.coroutines internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface TerminalNode {
    boolean isAlwaysTrue();

    boolean isAlwaysFalse();

    TerminalNode asSelf();
}
