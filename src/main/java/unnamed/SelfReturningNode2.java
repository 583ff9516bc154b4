/*
 * Terminal node that reports always-true and never always-false, returns itself from asSelf, and
 * prints as BaseNode does.
 */
package unnamed;

public final class SelfReturningNode2 extends BaseNode implements TerminalNode {
   @Override
   public final boolean isAlwaysTrue() {
      return true;
   }

   @Override
   public final boolean isAlwaysFalse() {
      return false;
   }

   @Override
   public final SelfReturningNode2 asSelf() {
      return this;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
