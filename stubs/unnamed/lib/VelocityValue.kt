// Stand-in: Compose UI (Velocity, two floats packed in a long) internal under its renamed name; members the first-commit copies call.
package unnamed

@JvmInline
value class VelocityValue(val packedValue: Long)
