/*
 * Holds a ConfigStore and a settable config; getConfig returns that field, null until assigned.
 */
package unnamed;

public final class ConfigHolder implements ConfigProvider {
   public final ConfigStore store;
   public ConfigState config;

   public ConfigHolder(ConfigStore store) {
      this.store = store;
   }

   @Override
   public DeferredItem getConfig() {
      return this.config;
   }
}
