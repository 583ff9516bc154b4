// Stand-in for Compose foundation text KeyboardOptions(defaults, keyboardType, imeAction) and
// KeyboardActions(defaults, action) in lowered form: they keep their values.
package androidx.compose.foundation.text

class KeyboardOptions(val defaults: Int, val keyboardType: Int, val imeAction: Int)

class KeyboardActions(val defaults: Int, val onSearch: (Any?) -> Any?)
