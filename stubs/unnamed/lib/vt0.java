// Stand-in: Compose animation (FloatAnimationSpec) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface vt0 {
    float getValueAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getVelocity(float initialValue, float targetValue, float initialVelocity);

    float getVelocityAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);
}
