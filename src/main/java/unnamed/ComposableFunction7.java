/*
 * Seven-argument function type whose invoke also takes a Composer and returns an Object.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableFunction7 extends Function {
    Object invoke(Object intensityIndex, Boolean context, Object tabIndex, Object expressionBuilder, Object input, Composer contentDescription, Integer painter);
}
