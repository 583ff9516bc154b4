// Stand-in: Compose animation-core's AnimationVector1D under its renamed name; it is the build's AnimationVector1D.
package unnamed

typealias FloatBox = AnimationVector1D
