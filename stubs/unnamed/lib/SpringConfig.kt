// Stand-in: Compose animation-core's SpringSpec<Float> (the snap animation spec) under its renamed name; it is the
// build's spring spec wt0 (dampingRatio, stiffness).
package unnamed

typealias SpringConfig = wt0
