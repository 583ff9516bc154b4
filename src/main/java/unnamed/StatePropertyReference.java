/*
 * Reads its value from a FlowStateHolder kept in an inherited field. b simply calls get, and d
 * returns this same object.
 */
package unnamed;

public final class StatePropertyReference extends q82 implements dh1 {
  @Override
  public final Object get() {
    return ((FlowStateHolder)super.m).getValue();
  }

  @Override
  public final Object b() {
    return this.get();
  }

  @Override
  public final yg1 d() {
    z03.a.getClass();
    return this;
  }

  public StatePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
}
