/*
 * Holds one shared DefaultsLocal, built once at class initialization from a LocalDefaultsFactory.
 */
package unnamed;

public abstract class DefaultsHolder {
  public static final DefaultsLocal defaults;

  static {
    LocalDefaultsFactory factory = new LocalDefaultsFactory((byte)7);
    defaults = new DefaultsLocal(factory, (byte)1);
  }
}
