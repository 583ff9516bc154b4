// Stand-in: AndroidX lifecycle (LifecycleObserver, the marker) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface LifecycleWatcher {
}
