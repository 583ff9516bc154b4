// Stand-in: Compose UI (the PlatformTextInputInterceptor path of establishTextInputSession) under its renamed name;
// members the first-commit copies call. Kotlin, since a Kotlin copy (TextInputSessions) calls it.
package unnamed

object InputSessionGuard {
    /** An interceptor is provided: the stand-in has no interceptors, so the session cannot be handed to one. */
    @JvmStatic fun handleIntercepted(): Nothing =
        throw UnsupportedOperationException("platform text input interceptors are not supported")
}
