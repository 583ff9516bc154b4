// Stand-in for Media3's androidx.media3.common.ParserException: a malformed-input error (the Ogg copies throw it).
package androidx.media3.common

open class ParserException(message: String?) : java.io.IOException(message) {
    companion object {
        /** createForMalformedContainer(message, null). */
        @JvmStatic fun c(message: String?) = ParserException(message)
    }
}
