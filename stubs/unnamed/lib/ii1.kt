// Stand-in: Compose UI internal under its renamed name (LayoutDirection; the stand-in's LayoutDirection is one); Kotlin,
// since the Kotlin enum implements it.
package unnamed

interface ii1
