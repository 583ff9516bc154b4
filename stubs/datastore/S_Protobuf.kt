// Stand-in for the protobuf that DataStore preferences bundles, under its R8 names: CodedOutputStream (e; a = its
// writer, which MediaBridge kind 11 is; B = writeTag) and AbstractMessageLite (a).
package androidx.datastore.preferences.protobuf

open class e(private val out: java.io.OutputStream) {
    @JvmField var a: unnamed.MediaBridge? = null

    /** The field number and wire type as one varint. */
    fun B(fieldNumber: Int, wireType: Int) {
        var v = (fieldNumber shl 3) or wireType
        while (v and 0x7F.inv() != 0) { out.write((v and 0x7F) or 0x80); v = v ushr 7 }
        out.write(v)
    }
}

abstract class a
