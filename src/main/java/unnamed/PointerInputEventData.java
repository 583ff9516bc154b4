/*
 * Immutable value record of one pointer's state in a single input event: identity, timing, screen
 * and local positions, press state, pressure, pointer type, hover, historical samples, scroll,
 * scale and pan values. Equality, hashing and printing cover all thirteen fields. Ids and the
 * long-valued positions and offsets are compared and printed through helpers rather than as raw
 * numbers.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
  public final long id;
  public final long uptime;
  public final long positionOnScreen;
  public final long position;
  public final boolean down;
  public final float pressure;
  public final int type;
  public final boolean activeHover;
  /**
   * Compared by list equality in equals and hashed by the list's own hashCode, so the order of
   * samples matters in both.
   */
  public final ArrayList historical;
  public final long scrollDelta;
  public final float scaleGestureFactor;
  public final long panGestureOffset;
  public final long originalEventPosition;

  public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
    super();
    this.id = id;
    this.uptime = uptime;
    this.positionOnScreen = positionOnScreen;
    this.position = position;
    this.down = down;
    this.pressure = pressure;
    this.type = type;
    this.activeHover = activeHover;
    this.historical = historical;
    this.scrollDelta = scrollDelta;
    this.scaleGestureFactor = scaleGestureFactor;
    this.panGestureOffset = panGestureOffset;
    this.originalEventPosition = originalEventPosition;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PointerInputEventData) {
        PointerInputEventData data = (PointerInputEventData)other;
        // Floats are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 count as
        // different. Positions and offsets go through ce2.b and the id through bq1.l, not ==.
        return bq1.l(this.id, data.id) && this.uptime == data.uptime && ce2.b(this.positionOnScreen, data.positionOnScreen) && ce2.b(this.position, data.position) && this.down == data.down && Float.compare(this.pressure, data.pressure) == 0 && this.type == data.type && this.activeHover == data.activeHover && this.historical.equals(data.historical) && ce2.b(this.scrollDelta, data.scrollDelta) && Float.compare(this.scaleGestureFactor, data.scaleGestureFactor) == 0 && ce2.b(this.panGestureOffset, data.panGestureOffset) && ce2.b(this.originalEventPosition, data.originalEventPosition);
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order with 31 as the multiplier. The historical list is
    // folded inline as (hash + result) * 31, and originalEventPosition is added last with no
    // further multiply.
    int result = Long.hashCode(this.id) * 31;
    result = MessageFormatter.hashLong(this.uptime, result, 31);
    result = MessageFormatter.hashLong(this.positionOnScreen, result, 31);
    result = StringUtils2.hashBoolean(MessageFormatter.hashLong(this.position, result, 31), 31, this.down);
    result = MessageFormatter.hashFloat(this.pressure, result, 31);
    result = StringUtils2.hashBoolean(StringUtils2.hashInt(this.type, result, 31), 31, this.activeHover);
    result = (this.historical.hashCode() + result) * 31;
    result = MessageFormatter.hashLong(this.scrollDelta, result, 31);
    result = MessageFormatter.hashFloat(this.scaleGestureFactor, result, 31);
    result = MessageFormatter.hashLong(this.panGestureOffset, result, 31);
    return Long.hashCode(this.originalEventPosition) + result;
  }

  @Override
  public final String toString() {
    // The id goes through bq1.C, positions and offsets through ce2.g, and type through xr2.a, so
    // the text shows their formatted forms rather than raw longs or ints.
    StringBuilder builder = new StringBuilder("PointerInputEventData(id=").append(bq1.C(this.id)).append(", uptime=").append(this.uptime).append(", positionOnScreen=").append(ce2.g(this.positionOnScreen)).append(", position=").append(ce2.g(this.position));
    builder.append(", down=");
    builder.append(this.down);
    builder.append(", pressure=");
    builder.append(this.pressure);
    builder.append(", type=");
    builder.append(xr2.a(this.type));
    builder.append(", activeHover=");
    builder.append(this.activeHover);
    builder.append(", historical=");
    builder.append(this.historical);
    builder.append(", scrollDelta=");
    builder.append(ce2.g(this.scrollDelta));
    builder.append(", scaleGestureFactor=");
    builder.append(this.scaleGestureFactor);
    builder.append(", panGestureOffset=");
    builder.append(ce2.g(this.panGestureOffset));
    builder.append(", originalEventPosition=");
    builder.append(ce2.g(this.originalEventPosition));
    builder.append(')');
    return builder.toString();
  }
}
