// Stand-in: Kotlin stdlib internal under its renamed name (Ref.ObjectRef: DataStore's current data); members the
// first-commit copies call. Kotlin, since only a Kotlin copy (DataStoreUpdater) reads it.
package unnamed

class DataHolder {
    @JvmField var value: Any? = null
}
