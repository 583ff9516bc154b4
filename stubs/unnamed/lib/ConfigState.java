// Stand-in: the configuration value a ConfigHolder (a library internal) keeps, as the DeferredItem its ConfigProvider hands out.
package unnamed;

public class ConfigState extends DeferredItem {
}
