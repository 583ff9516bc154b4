package unnamed;

/** Stand-in: kotlinx.coroutines.CoroutineScope under a renamed name. */
public interface a50 extends kotlinx.coroutines.CoroutineScope {
}
