package unnamed

import tv.dalritix.app.DalritixApp

/** The running application, set by DalritixApp.onCreate; the app container's callers reach it here. */
object DalritixAppAccessor {
    @JvmStatic
    fun get(): DalritixApp = DalritixApp.instance
}
