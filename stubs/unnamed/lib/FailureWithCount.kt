// Stand-in: DataStore internal under its renamed name (ReadException: a failed read with the version it was
// read at); Kotlin, since only a Kotlin copy (SafeFileReader) builds it.
package unnamed

class FailureWithCount(@JvmField val error: Throwable, @JvmField val count: Int)
