package unnamed

import tv.dalritix.app.data.Category

/** Parental control: adult categories are locked while the lock is on and a PIN is set, until the PIN is entered once
 *  (the PIN prompt's onUnlock sets Toggles.state, the session's unlock). */
object ParentalLock {
    @JvmStatic fun isUnlocked(): Boolean = Toggles.state.value as Boolean

    @JvmStatic
    fun isCategoryLocked(category: Category?, enabled: Boolean, pin: String?): Boolean =
        category != null && enabled && !pin.isNullOrBlank() && !isUnlocked() && AdultFilter.isAdult(category.categoryName)
}

typealias SessionFlags = ParentalLock
