// Stand-in: Media3 internal under its renamed name (MediaMetadata.Builder; the stand-in MediaMetadataBuilder is one);
// members the first-commit copies call. Kotlin, since the Kotlin stand-in implements it.
package unnamed

interface MetadataBuilder {
    /** maybeSetArtworkData(data, pictureType). */
    fun setArtworkData(pictureType: Int, data: ByteArray?)
}
