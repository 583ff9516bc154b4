package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** A preference flow of AppStateRepository, tagged with the kind of its property; which preference each kind maps is not in the tree. */
class PrefFlow(private val source: Flow<Preferences>, val kind: Int) : Flow<Preferences> by source

/** As PrefFlow, for the two flows that also take the repository. */
class ScopedHolder(private val source: Flow<Preferences>, val repository: AppStateRepository, val kind: Int) :
    Flow<Preferences> by source
