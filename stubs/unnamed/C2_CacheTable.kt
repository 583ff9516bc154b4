// Stand-in for the library cache internals that SearchAction variant 0 copies (R8 names): a holder whose
// owner keeps a String-keyed entry table guarded by a monitor object. Nothing in the app builds variant 0.
package unnamed

class Entry
class Monitor
class s82 { private val entries = HashMap<String, Entry>(); fun k(key: String): Entry? = entries[key] }
class Owner(@JvmField val monitor: Monitor, @JvmField val table: s82)
class Holder(@JvmField val owner: Owner)
