/*
 * BaseRenderer subclass that adds no members and overrides no behaviour.
 */
package unnamed;

public final class NoOpRenderer extends BaseRenderer {}
