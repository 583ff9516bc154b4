// Stand-in for Compose's box measure policy and fillMaxWidth where the lowered code passes a value
// that may be null (an omitted alignment is TopStart, an omitted modifier the empty Modifier).
package unnamed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun BoxPolicies.boxPolicy(alignment: Alignment?, propagateMinConstraints: Boolean) = boxPolicy(alignment ?: Alignment.TopStart, propagateMinConstraints)

fun SizeKt.fillMaxWidth(modifier: Modifier?, fraction: Float) = fillMaxWidth(modifier ?: Modifier, fraction)
