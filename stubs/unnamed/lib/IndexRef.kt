// Stand-in: Kotlin stdlib internal under its renamed name (Ref.IntRef); members the first-commit copies call. Kotlin,
// since a Kotlin copy (BitScanContinuation) writes it.
package unnamed

class IndexRef {
    @JvmField var value = 0
}
