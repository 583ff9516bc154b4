package unnamed

import tv.dalritix.app.data.Category

/** Parental control: adult categories are locked while the lock is on and a PIN is set, until the PIN is entered once. */
object ParentalLock {
    @Volatile
    private var unlocked = false

    @JvmStatic fun isUnlocked(): Boolean = unlocked

    /** Unlocks for the rest of the session (the process). */
    @JvmStatic fun unlock() { unlocked = true }

    @JvmStatic
    fun isCategoryLocked(category: Category?, enabled: Boolean, pin: String?): Boolean =
        category != null && enabled && !pin.isNullOrBlank() && !unlocked && AdultFilter.isAdult(category.categoryName)
}

typealias SessionFlags = ParentalLock
