/*
 * Spring-driven animation spec. The constructor fills an hl3 spring with the damping ratio (c) and
 * the square root of stiffness (b). getValueAt and getVelocityAt evaluate the spring at a
 * whole-millisecond time. getDurationNanos estimates the settling time, measured in units of
 * visibilityThreshold, with a closed form or Newton iteration chosen by damping regime. Both
 * evaluation methods write the start velocity into the shared spring.a before evaluating, so calls
 * on one instance must not overlap.
 */
package unnamed;

public final class SpringAnimationSpec implements vt0 {
    public final float visibilityThreshold;
    public final hl3 spring;

    public SpringAnimationSpec(float dampingRatio, float stiffness) {
        // The two-argument form uses a visibility threshold of 0.01.
        this(dampingRatio, stiffness, 0.01f);
    }

    public SpringAnimationSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
        hl3 spring = new hl3();
        spring.a = 1.0f;
        float stiffness_1 = 50.0f;
        spring.b = Math.sqrt(((double) stiffness_1));
        spring.c = 1.0f;
        if (dampingRatio < 0.0f) {
            ms2.a("Damping ratio must be non-negative");
        }

        spring.c = dampingRatio;
        double naturalFreq = spring.b;
        if (((float) (naturalFreq * naturalFreq)) <= 0.0f) {
            ms2.a("Spring stiffness constant must be positive.");
        }
        // b holds the square root of stiffness; for example, stiffness 400 stores 20, and
        // getDurationNanos squares it back to 400.
        spring.b = Math.sqrt(((double) stiffness));
        this.spring = spring;
    }

    @Override
    public final float getValueAt(long playTimeNanos, float startValue, float startVelocity, float endValue) {
        // Play time is truncated to whole milliseconds, so 1.9 ms evaluates as 1 ms.
        long playtimeMillis = playTimeNanos / 1000000L;
        hl3 spring = this.spring;
        spring.a = startVelocity;
        // spring.a returns a long packing two float bit patterns. The low 32 bits are read here as
        // the value; getVelocityAt reads the high 32 bits.
        return Float.intBitsToFloat(((int) spring.a(startValue, endValue, ((long) playtimeMillis))));
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        long durationMillis;
        hl3 spring = this.spring;
        double naturalFreq = spring.b;
        float stiffness = (float) (naturalFreq * naturalFreq);
        float dampingRatio = spring.c;
        float threshold = this.visibilityThreshold;
        // Dividing by the threshold turns settling into reaching magnitude 1; for example, a delta
        // of 1.0 with threshold 0.01 becomes 100.
        float normDelta = (initialValue - targetValue) / threshold;
        float normVelocity = initialVelocity / threshold;
        if (dampingRatio == 0.0f) {
            // An undamped spring never settles. This is Long.MAX_VALUE / 1,000,000 truncated, so
            // the final multiplication by 1,000,000 stays within long range.
            durationMillis = 9223372036854L;
        } else {
            double stiffnessValue = stiffness;
            double damping = dampingRatio;
            double velocity = normVelocity;
            double delta = normDelta;
            double coefficient = Math.sqrt(stiffnessValue) * (damping * 2.0);
            // coefficient = 2ζ√k and discriminant = 4k(ζ² − 1), which is negative when
            // underdamped. For example, k = 100 and ζ = 0.5 give coefficient 10, discriminant
            // −300, r1 = r2 = −5 and an imaginary part of about 8.66.
            double discriminant = coefficient * coefficient - stiffnessValue * 4.0;
            double root;
            if (discriminant < 0.0) {
                root = 0.0;
            } else {
                root = Math.sqrt(discriminant);
            }

            double rootIm = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double negCoefficient = -coefficient;
            double r1 = (negCoefficient + root) * 0.5;
            double imaginary = rootIm * 0.5;
            double r2 = (negCoefficient - root) * 0.5;
            if (delta == 0.0 && velocity == 0.0) {
                durationMillis = 0L;
            } else {
                // Flipping the velocity with the delta lets the rest of the method work with a
                // positive displacement.
                if (delta < 0.0) {
                    velocity = -velocity;
                }
                double absDelta = Math.abs(delta);
                double offset = 1.0;
                double criticalOffset = -1.0;
                double step = Double.MAX_VALUE;
                double durationSeconds;
                // Overdamped case, x(t) = c1·e^(r1·t) + c2·e^(r2·t). The starting guess is the
                // later finite time at which either term decays to 1.
                if (damping > 1.0) {
                    double rootDiff = r1 - r2;
                    double c2 = (r1 * absDelta - velocity) / rootDiff;
                    double c1 = absDelta - c2;
                    durationSeconds = Math.log(Math.abs(1.0 / c1)) / r1;
                    double t2 = Math.log(Math.abs(1.0 / c2)) / r2;
                    // The magnitude bits being below those of infinity means the value is finite,
                    // neither infinite nor NaN.
                    if ((Double.doubleToRawLongBits(durationSeconds) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            durationSeconds = Math.max(durationSeconds, t2);
                        }
                    } else {
                        durationSeconds = t2;
                    }
                    double c1r1 = c1 * r1;
                    // Time at which x′(t) is zero, from c1·r1·e^(r1·t) = −c2·r2·e^(r2·t).
                    double inflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(inflection) && !(inflection <= 0.0)) {
                        if (inflection > 0.0) {
                            double first = Math.exp(r1 * inflection) * c1;
                            // If the extremum stays within −1, the target becomes x = 1 (offset
                            // −1). Otherwise the guess moves to the inflection point where x″(t)
                            // is zero, and x = −1 is targeted.
                            if (-(Math.exp(inflection * r2) * c2 + first) < 1.0) {
                                durationSeconds = c2 > 0.0 && c1 < 0.0 ? 0.0 : durationSeconds;
                                offset = -1.0;
                            } else {
                                durationSeconds = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                            }
                        } else {
                            durationSeconds = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                        }
                    } else {
                        offset = -1.0;
                    }
                    double firstSlope = Math.exp(r1 * durationSeconds) * c1r1;
                    double c2r2 = c2 * r2;
                    // Newton is skipped when the slope at the guess is below 1e-4, which avoids
                    // dividing by a near-zero derivative.
                    if (!(Math.abs(Math.exp(r2 * durationSeconds) * c2r2 + firstSlope) < 0.0001)) {
                        // Newton iteration towards the settling time
                        int iterationCount = 0;
                        // Newton's method on x(t) + offset stops when a step is at most 0.001 s or
                        // after 100 iterations.
                        while (step > 0.001 && iterationCount < 100) {
                            iterationCount++;
                            double exponent1 = r1 * durationSeconds;
                            double term1 = Math.exp(exponent1) * c1;
                            double exponent2 = r2 * durationSeconds;
                            double value = Math.exp(exponent2) * c2 + term1 + offset;
                            double slope1 = Math.exp(exponent1) * c1r1;
                            double next = durationSeconds - value / (Math.exp(exponent2) * c2r2 + slope1);
                            step = Math.abs(durationSeconds - next);
                            durationSeconds = next;
                        }
                    }
                } else if (damping < 1.0) {
                    double sinCoefficient = (velocity - r1 * absDelta) / imaginary;
                    // Underdamped case in closed form: the envelope amplitude √(A² + B²)·e^(r1·t)
                    // reaches 1. With the example spring, a delta of 100 and zero velocity give an
                    // amplitude of about 115.5 and t ≈ ln(1/115.5)/−5 ≈ 0.95 s.
                    durationSeconds = Math.log(1.0 / Math.sqrt(sinCoefficient * sinCoefficient + absDelta * absDelta)) / r1;
                } else {
                    // Critically damped case, x(t) = (absDelta + c2·t)·e^(r1·t). The six
                    // fixed-point steps below approximate the time at which the c2·t term decays
                    // to 1.
                    double a0 = r1 * absDelta;
                    double c2 = velocity - a0;
                    durationSeconds = Math.log(Math.abs(1.0 / absDelta)) / r1;
                    double log;
                    double logStart = log = Math.log(Math.abs(1.0 / c2));
                    for (int i = 0; i < 6; i++) {
                        log = logStart - Math.log(Math.abs(log / r1));
                    }
                    double t2 = log / r1;
                    if ((Double.doubleToRawLongBits(durationSeconds) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            durationSeconds = Math.max(durationSeconds, t2);
                        }
                    } else {
                        durationSeconds = t2;
                    }
                    double inflection = -(a0 + c2) / (r1 * c2);
                    double exponent = r1 * inflection;
                    double first = Math.exp(exponent) * absDelta;
                    double valueAtInflection = Math.exp(exponent) * (c2 * inflection) + first;
                    if (!Double.isNaN(inflection) && !(inflection <= 0.0)) {
                        if (inflection > 0.0 && -valueAtInflection < 1.0) {
                            durationSeconds = c2 < 0.0 && absDelta > 0.0 ? 0.0 : durationSeconds;
                        } else {
                            // Overshoot past −1 moves the guess and sets criticalOffset to 1, so
                            // Newton solves x = −1 rather than x = 1.
                            durationSeconds = -(2.0 / r1) - absDelta / c2;
                            criticalOffset = 1.0;
                        }
                    }
                    // Newton iteration towards the settling time
                    int iterationCount = 0;
                    while (step > 0.001 && iterationCount < 100) {
                        iterationCount++;
                        double exponent1 = r1 * durationSeconds;
                        // The denominator is x′(t) = e^(r1·t)·((r1·t + 1)·c2 + r1·absDelta).
                        double next = durationSeconds - (Math.exp(exponent1) * (c2 * durationSeconds + absDelta) + criticalOffset)
                                / (Math.exp(exponent1) * ((exponent1 + 1.0) * c2 + a0));
                        step = Math.abs(durationSeconds - next);
                        durationSeconds = next;
                    }
                }

                // Seconds are truncated to milliseconds; the return value then converts
                // milliseconds to nanoseconds.
                durationMillis = (long) (durationSeconds * 1000.0);
            }
        }

        return durationMillis * 1000000L;
    }

    @Override
    public final float getVelocity(float initialValue, float targetValue, float initialVelocity) {
        // Always 0, whatever the arguments.
        return 0.0f;
    }

    @Override
    public final float getVelocityAt(long playTimeNanos, float startValue, float startVelocity, float endValue) {
        long playtimeMillis = playTimeNanos / 1000000L;
        hl3 spring = this.spring;
        spring.a = startVelocity;
        return Float.intBitsToFloat(((int) (spring.a(startValue, endValue, ((long) playtimeMillis)) >> 32)));
    }
}
