// Stand-in: a configuration object ComposeRunner.compose is given (its fourth argument) under its renamed name; members the first-commit copies call.
package unnamed;

public class SlotConfig {
}
