/*
 * A coroutine context element whose key depends on kind: kind 0 reports the shared KEY, and any
 * other kind acts as its own key. Folding, lookup, combining and key removal are passed to
 * ContextUtils with this element as the receiver, in the same way for every kind.
 */
package unnamed;

public final class ContextElement implements CoroutineElement, ContextKey {

   public static final ContextElement DEFAULT;
   public static final ArrangementSpec KEY;
   public final byte kind;

   static {
      // DEFAULT uses kind 1, so it serves as its own key rather than reporting KEY.
      KEY = new ArrangementSpec((byte)19);
      DEFAULT = new ContextElement((byte)1);
   }

   public ContextElement(byte kind) {
      this.kind = kind;
   }

   @Override
   public final ContextKey getKey() {
      // Every kind-0 instance shares KEY, so any two of them share one key, while each element of
      // another kind is a key of its own.
      switch (this.kind) {
         case 0:
            return KEY;
         default:
            return this;
      }
   }

   @Override
   public final Object fold(SuspendFunction2 operation, Object initial) {
      switch (this.kind) {
         case 0:
            // The accumulator goes first and this element second, so a fold over this single
            // element is one call to the operation.
            return operation.invoke(initial, this);
         default:
            return operation.invoke(initial, this);
      }
   }

   @Override
   public final r40 get(ContextKey key) {
      switch (this.kind) {
         case 0:
            return ContextUtils.subtractKey(this, key);
         default:
            return ContextUtils.subtractKey(this, key);
      }
   }

   @Override
   public final r40 plus(r40 context) {
      switch (this.kind) {
         case 0:
            return ContextUtils.plusContext(this, context);
         default:
            return ContextUtils.plusContext(this, context);
      }
   }

   @Override
   public final CoroutineElement minusKey(ContextKey key) {
      switch (this.kind) {
         case 0:
            return ContextUtils.subtractKeyElement(this, key);
         default:
            return ContextUtils.subtractKeyElement(this, key);
      }
   }
}
