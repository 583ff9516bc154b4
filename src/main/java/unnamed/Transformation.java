/*
 * Single-method contract that takes a Compose Modifier and returns a transformed Modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface Transformation {

   Modifier transform(Modifier modifier);
}
