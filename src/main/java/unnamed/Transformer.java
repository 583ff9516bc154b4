/*
 * Declares a continuation-taking transform of an object, plus an unwrap operation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Transformer {
	Object transform(Continuation continuation, Object object);
	Object unwrap(Object object);
}
