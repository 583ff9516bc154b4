// Stand-in: AndroidX lifecycle (@OnLifecycleEvent) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LifecycleEventHandler {
}
