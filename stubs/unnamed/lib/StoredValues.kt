// Stand-in: DataStore preferences internal under its renamed name (MutablePreferences, whose constructor is
// internal to DataStore); Kotlin, since only Kotlin copies (SafeFileReader) build it.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

class StoredValues(@JvmField val frozen: Boolean, @JvmField val preferences: Preferences = emptyPreferences())
