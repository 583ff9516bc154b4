/*
 * Decides, for each class, whether its lifecycle callbacks use generated adapter constructors
 * (type 2) or the reflective path (type 1), and caches that answer. resolveCallbackType first
 * looks for a class in the same package named after the class, with dots turned into underscores
 * and _LifecycleAdapter appended. If there is none, it scans the declared methods for
 * LifecycleEventHandler annotations. Failing that, it inherits adapter constructors from
 * LifecycleWatcher supertypes. Both static maps are filled only by resolveCallbackType, which
 * calls itself recursively on supertypes.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleAdapterFactory {

    /**
     * Maps a class to its resolved type, 1 or 2. Every normal return from resolveCallbackType
     * after a cache miss stores the result here, so each class is resolved once unless an
     * exception ends the call.
     */
    public static final HashMap callbackTypes = new HashMap();
    /**
     * Maps a class to its list of adapter constructors. Entries exist only for classes resolved to
     * type 2, and subclasses and implementors copy the entries of their supertypes.
     */
    public static final HashMap adapterConstructors = new HashMap();

    public static void instantiateAdapter(Constructor constructor, LifecycleWatcher lifecycleWatcher) {
        try {
            // The created instance is only null-checked and then rejected.
            constructor.newInstance(lifecycleWatcher).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    /**
     * Returns 2 when generated adapters were found for the class, otherwise 1; the result is cached.
     */
    public static int resolveCallbackType(Class cls) {
        HashMap hashMap = callbackTypes;
        Integer num = (Integer) hashMap.get(cls);
        if (num != null) {
            return num.intValue();
        }
        // Classes with no canonical name, such as anonymous or local classes, stay type 1 without
        // any lookup.
        String canonicalName = cls.getCanonicalName();
        int type = 1;
        if (canonicalName != null) {
            List list = null;
            AccessibleObject declaredConstructor;
            try {
                Package classPackage = cls.getPackage();
                String adapterBase = cls.getCanonicalName();
                String name = classPackage != null ? classPackage.getName() : "";
                name.getClass();
                if (name.length() != 0) {
                    adapterBase.getClass();
                    adapterBase = adapterBase.substring(name.length() + 1);
                }
                adapterBase.getClass();
                // Example: nested class com.x.Outer.Inner has its package prefix stripped to
                // Outer.Inner, becomes Outer_Inner_LifecycleAdapter, and is loaded as
                // com.x.Outer_Inner_LifecycleAdapter. Default-package classes keep the bare name.
                String adapterName = StringHelpers.replaceAll(adapterBase, ".", "_").concat("_LifecycleAdapter");
                // The adapter must declare a constructor taking exactly this class. An adapter
                // class without one throws RuntimeException, while a missing adapter class falls
                // through to the reflective path.
                declaredConstructor = Class.forName(name.length() != 0 ? name + "." + adapterName : adapterName).getDeclaredConstructor(cls);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                declaredConstructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            HashMap hashMap2 = adapterConstructors;
            if (declaredConstructor != null) {
                hashMap2.put(cls, CollectionHelpers.listOf(declaredConstructor));
                type = 2;
            } else {
                ObserverMethodCache methodCache = ObserverMethodCache.INSTANCE;
                HashMap annotatedClasses = methodCache.hasAnnotatedMethods;
                Boolean cachedResult = (Boolean) annotatedClasses.get(cls);
                boolean hasAnnotatedMethods;
                // Only a negative scan result is stored here. On the first annotated method found,
                // scanning stops and collectInfo receives the whole declared-method array.
                if (cachedResult == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            annotatedClasses.put(cls, Boolean.FALSE);
                            hasAnnotatedMethods = false;
                            break;
                        }
                        if (declaredMethods[index].getAnnotation(LifecycleEventHandler.class) != null) {
                            methodCache.collectInfo(cls, declaredMethods);
                            hasAnnotatedMethods = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    hasAnnotatedMethods = cachedResult;
                }
                // An annotated class stays type 1. Otherwise the class becomes type 2 only if it
                // has at least one LifecycleWatcher supertype and every such superclass or direct
                // interface resolves to 2. Its list is then their constructors concatenated,
                // superclass first. Any supertype resolving to 1 makes this class 1 at once.
                if (!hasAnnotatedMethods) {
                    Class superclass = cls.getSuperclass();
                    if (superclass != null && LifecycleWatcher.class.isAssignableFrom(superclass)) {
                        superclass.getClass();
                        if (resolveCallbackType(superclass) == 1) {
                            hashMap.put(cls, type);
                            return type;
                        }
                        Object superAdapters = hashMap2.get(superclass);
                        // A supertype that resolved to 2 always has a stored list, and getClass
                        // asserts this.
                        superAdapters.getClass();
                        // The superclass list is copied so that appending interface constructors
                        // leaves the superclass's cached list unchanged.
                        list = new ArrayList((Collection) superAdapters);
                    }
                    Class[] interfaces = cls.getInterfaces();
                    interfaces.getClass();
                    for (Class interfaceClass : interfaces) {
                        if (interfaceClass != null && LifecycleWatcher.class.isAssignableFrom(interfaceClass)) {
                            interfaceClass.getClass();
                            if (resolveCallbackType(interfaceClass) == 1) {
                                hashMap.put(cls, type);
                                return type;
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            Object interfaceAdapters = hashMap2.get(interfaceClass);
                            interfaceAdapters.getClass();
                            list.addAll((Collection) interfaceAdapters);
                        }
                    }
                    if (list != null) {
                        hashMap2.put(cls, list);
                        type = 2;
                    }
                }
            }
        }
        hashMap.put(cls, type);
        return type;
    }
}
