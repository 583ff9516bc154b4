/*
 * Stores the key in the app's preferences, then resets its record through Preconditions.
 */
package unnamed

import tv.dalritix.app.DalritixApp

class AppDataRefresh(
    private val app: DalritixApp,
    private val key: String,
) {
    suspend operator fun invoke() {
        app.prefs.storeValue(key)
        Preconditions.resetRecord(app, key)
    }
}
