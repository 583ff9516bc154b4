// Stand-in: Compose animation-core's AnimationEndReason under its renamed name; members the first-commit copies call.
package unnamed

enum class EndReason { BoundReached, Finished }
