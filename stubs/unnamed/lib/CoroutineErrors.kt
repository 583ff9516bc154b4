// Stand-in: Kotlin stdlib (error / require / check failures) internal under its renamed name; members the first-commit
// copies call. Kotlin, since a Kotlin copy (TextInputSessions) calls it too.
package unnamed

object CoroutineErrors {
    /** error(message). */
    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun failState(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())
    /** require(...) failing. */
    @JvmStatic fun illegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    @JvmStatic fun reportError(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    @JvmStatic fun reportInvalidArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
}
