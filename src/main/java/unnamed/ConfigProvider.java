package unnamed;

/** An object that provides a {@link DeferredItem}. */
public interface ConfigProvider {

  /**
   * A single abstract method, so a lambda can implement it.
   */
  DeferredItem getConfig();
}
