// Stand-in for Compose foundation text KeyboardOptions(defaults, keyboardType, imeAction) and
// KeyboardActions(defaults, action) in lowered form: nothing reads their values, so none are kept.
package androidx.compose.foundation.text

class KeyboardOptions(defaults: Int, keyboardType: Int, imeAction: Int)

class KeyboardActions(defaults: Int, onSearch: (Any?) -> Any?)
