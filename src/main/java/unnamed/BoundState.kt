package unnamed

/** Set once the start screen's data (the saved account) has been read; the splash stays up until then. */
class BoundState {
    @Volatile
    var isBound = false

    /** The same flag under the names the library copies give it (a BooleanRef: DataStore's initializer done, an animation's bound reached). */
    var completed: Boolean
        get() = isBound
        set(value) { isBound = value }
    var reached: Boolean
        get() = isBound
        set(value) { isBound = value }
}
