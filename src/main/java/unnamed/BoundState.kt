package unnamed

/** Set once the start screen's data (the saved account) has been read; the splash stays up until then. */
class BoundState {
    @Volatile
    var isBound = false
}
