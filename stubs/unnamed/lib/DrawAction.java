// Stand-in: AndroidX core (OneShotPreDrawListener's runnable) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface DrawAction extends Runnable {
}
