/*
 * Resolves one process-wide LazyRegistry with double-checked locking. The first caller calls a
 * static getEmptyRegistry on RegistryClassHolder.registryClass by reflection. If the class is
 * absent, the call fails or it returns null, EMPTY is used instead. The result is cached in the
 * volatile instance.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public final class LazyRegistry {
  public static volatile LazyRegistry instance;
  public static final LazyRegistry EMPTY;

  static {
    LazyRegistry registry = new LazyRegistry();
    Map map = Collections.EMPTY_MAP;
    EMPTY = registry;
  }

  public static LazyRegistry getGlobalInstance() {
    RegistryRuntime runtime = RegistryRuntime.INSTANCE;
    LazyRegistry current = instance;
    if (current == null) {
      synchronized(LazyRegistry.class) {
        // The field is read again under the lock, so threads that waited do not repeat the
        // reflective lookup.
        current = instance;
        if (current == null) {
          Class registryClass = RegistryClassHolder.registryClass;
          current = null;
          if (registryClass != null) {
            try {
              Method factory = registryClass.getDeclaredMethod("getEmptyRegistry");
              LazyRegistry loaded = (LazyRegistry)factory.invoke((Object)null);
              current = loaded;
            } catch (Exception ignored) {
              // fall back to the empty registry below
            }
          }

          current = current != null ? current : EMPTY;
          instance = current;
        }
      }
    }

    return current;
  }
}
