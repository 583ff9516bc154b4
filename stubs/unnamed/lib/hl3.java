// Stand-in: Compose animation (SpringSimulation) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class hl3 {
    /** The final position. */
    public float a;
    /** The natural frequency: the square root of the stiffness. */
    public double b;
    /** The damping ratio. */
    public float c;

    /**
     * The spring's value and velocity after timeElapsedMs from lastDisplacement with lastVelocity,
     * packed as float bits: the value in the low 32 bits, the velocity in the high 32.
     */
    public long a(float lastDisplacement, float lastVelocity, long timeElapsedMs) {
        double adjusted = lastDisplacement - a;
        double t = timeElapsedMs / 1000.0;
        double damping = c;
        double r = -damping * b;
        double displacement;
        double velocity;
        if (damping > 1.0) {
            double s = b * Math.sqrt(damping * damping - 1.0);
            double gammaPlus = r + s;
            double gammaMinus = r - s;
            double coeffB = (gammaMinus * adjusted - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = adjusted - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
        } else if (damping == 1.0) {
            double coeffB = lastVelocity + b * adjusted;
            double decay = Math.exp(-b * t);
            displacement = (adjusted + coeffB * t) * decay;
            velocity = (adjusted + coeffB * t) * decay * -b + coeffB * decay;
        } else {
            double dampedFreq = b * Math.sqrt(1.0 - damping * damping);
            double sinCoeff = (-r * adjusted + lastVelocity) / dampedFreq;
            double angle = dampedFreq * t;
            double decay = Math.exp(r * t);
            displacement = decay * (adjusted * Math.cos(angle) + sinCoeff * Math.sin(angle));
            velocity = displacement * r + decay * (-dampedFreq * adjusted * Math.sin(angle) + dampedFreq * sinCoeff * Math.cos(angle));
        }
        long value = Float.floatToRawIntBits((float) (displacement + a)) & 0xFFFFFFFFL;
        return ((long) Float.floatToRawIntBits((float) velocity) << 32) | value;
    }
}
