// Stand-in: kotlin.reflect.KCallable under its renamed name; members the first-commit copies call.
package unnamed;

public interface yg1 extends kotlin.reflect.KCallable {
}
