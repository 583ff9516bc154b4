package unnamed;

/** Stand-in: kotlin.coroutines.Continuation under a renamed name. */
public interface i30 extends kotlin.coroutines.Continuation<Object> {
}
