/*
 * Contract for anything that can hand out its current ConfigValue.
 */
package unnamed;

public interface ConfigSource {
   ConfigValue getConfig();
}
