// Stand-in: AndroidX lifecycle (ClassesInfoCache) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ObserverMethodCache {
    public static final ObserverMethodCache INSTANCE = new ObserverMethodCache();
    /** Class to whether it declares @LifecycleEventHandler methods. */
    public final HashMap hasAnnotatedMethods = new HashMap();
    /** Class to its annotated methods. */
    public final HashMap<Class, List<Method>> callbackMethods = new HashMap<>();

    /** Records the class's annotated methods. */
    public void collectInfo(Class cls, Method[] declaredMethods) {
        List<Method> methods = new ArrayList<>();
        for (Method method : declaredMethods) {
            if (method.getAnnotation(LifecycleEventHandler.class) != null) {
                methods.add(method);
            }
        }
        callbackMethods.put(cls, methods);
        hasAnnotatedMethods.put(cls, !methods.isEmpty());
    }
}
