// Stand-in: Media3 Player.Commands (a set of command codes) under its renamed name; members the first-commit copies call.
// Java-only: Kotlin's StateValue is the typealias in K_Names.kt, so this file is not listed for Kotlin.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class StateValue {
    public final Set<Integer> commands;

    public StateValue(Set<Integer> commands) {
        this.commands = Collections.unmodifiableSet(new LinkedHashSet<>(commands));
    }

    public boolean contains(int command) {
        return commands.contains(command);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StateValue && commands.equals(((StateValue) other).commands);
    }

    @Override
    public int hashCode() {
        return commands.hashCode();
    }
}
