// Stand-in: a configuration object ComposeRunner.compose is given (its fifth argument) under its renamed name; members the first-commit copies call.
package unnamed;

public class DisplayOptions {
}
