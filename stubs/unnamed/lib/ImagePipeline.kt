// Stand-in: Coil internal under its renamed name (ImageLoader; the built loader, SuspendFunction, is one); Kotlin,
// since the Kotlin stand-in SuspendFunction implements it.
package unnamed

interface ImagePipeline
