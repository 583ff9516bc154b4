// Stand-in: Compose (BringIntoViewModifierNode) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface BringIntoViewModifier {
    /** A suspend function in lowered form: the continuation last, Unit or COROUTINE_SUSPENDED back. */
    Object bringIntoView(ScopeCoordinates childCoordinates, RectProvider boundsProvider, CompletionContinuation continuation);
}
