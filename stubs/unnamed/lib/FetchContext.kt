// Stand-in: Coil internal under its renamed name (Fetcher's Options; ImageOptions is one); Kotlin, since the Kotlin
// stand-in ImageOptions implements it.
package unnamed

interface FetchContext
