package unnamed;

/**
 * Stand-in: Compose Modifier.Node internal under its renamed name; members the first-commit copies
 * call.
 */
public abstract class BaseNode {
}
