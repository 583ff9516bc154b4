// Stand-in: Compose runtime (a composable lambda) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ComposableBody extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
