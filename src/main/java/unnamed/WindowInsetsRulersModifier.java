/*
 * Modifier node attached to a Compose host view that passes the child's measurement through
 * unchanged while supplying insetsRulers. It also turns key-up events for arrow, Tab, page and
 * home/end keys into focus moves. A move first checks the active focus target, then asks the focus
 * owner using the embedded-view focus rectangle, and for directions 1 and 2 falls back to the
 * platform FocusFinder and then the owner's focusSearch. Successful moves play a navigation sound.
 * bringIntoView shifts a rectangle into root coordinates and forwards it to the view's
 * requestRectangleOnScreen.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import kotlin.Unit;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class WindowInsetsRulersModifier extends StateBase implements LayoutModifierNode, SemanticsModifier, KeyEventHandler, BringIntoViewModifier, ModifierLocalNode {

   public final ComposeView view;
   /**
    * Created once per node and passed to every layout call, so the same callback instance is
    * reused across measures.
    */
   public final DispatchCallback insetsRulers = new DispatchCallback(this, (byte)5);


   public WindowInsetsRulersModifier(ComposeView view) {
      this.view = view;
   }

   @Override
   public final MeasureResult measure(LayoutDirectionOwner scope, RowItem child, long constraints) {
      // The child gets the incoming constraints unchanged, and the node takes exactly the child's
      // size.
      MeasurableItem measurable = child.measure(constraints);
      int width = measurable.width;
      int height = measurable.height;
      MeasuredPlacement placement = new MeasuredPlacement(measurable, (byte)1);
      return scope.layout(width, height, Alignments.EMPTY_LINES, this.insetsRulers, placement);
   }

   @Override
   public final Object getKey() {
      return "androidx.compose.ui.layout.WindowInsetsRulers";
   }

   @Override
   public final boolean handleKeyDown(KeyEvent event) {
      // Key-down is never consumed; all handling happens on key-up.
      return false;
   }

   @Override
   public final boolean handleKeyUp(KeyEvent event) {
      int[] directionKeys = FocusKeys.DIRECTION_KEYS;
      long key = KeyEventUtils.toKey(event);
      FocusDirection direction;
      // Keys map to direction values: down 2, up 1, Tab 1 (or 2 with Shift), right 4, left 3, page
      // up 5, page down 6, home 7 and end 8. Any other key leaves direction null, so the event is
      // not handled.
      if (Keys.matches(key, Keys.KEY_DPAD_DOWN)) {
         direction = new FocusDirection(2);
      } else if (Keys.matches(key, Keys.KEY_DPAD_UP)) {
         direction = new FocusDirection(1);
      } else if (Keys.matches(key, Keys.KEY_TAB)) {
         int tabDirection = 1;
         if (event.isShiftPressed()) {
            tabDirection = 2;
         }

         direction = new FocusDirection(tabDirection);
      } else if (Keys.matches(key, Keys.KEY_DPAD_RIGHT)) {
         direction = new FocusDirection(4);
      } else if (Keys.matches(key, Keys.KEY_DPAD_LEFT)) {
         direction = new FocusDirection(3);
      } else if (Keys.matches(key, Keys.KEY_PAGE_UP) || Keys.matches(key, Keys.KEY_PAGE_UP_ALT)) {
         direction = new FocusDirection(5);
      } else if (Keys.matches(key, Keys.KEY_PAGE_DOWN) || Keys.matches(key, Keys.KEY_PAGE_DOWN_ALT)) {
         direction = new FocusDirection(6);
      } else if (Keys.matches(key, Keys.KEY_MOVE_HOME) || Keys.matches(key, Keys.KEY_MOVE_HOME_ALT) || Keys.matches(key, Keys.KEY_MOVE_HOME_ALT2)) {
         direction = new FocusDirection(7);
      } else if (Keys.matches(key, Keys.KEY_MOVE_END) || Keys.matches(key, Keys.KEY_MOVE_END_ALT)) {
         direction = new FocusDirection(8);
      } else {
         direction = null;
      }

      if (direction != null) {
         int value = direction.value;
         // Only events whose action code is 2 are handled; all others fall through to return
         // false.
         if (KeyEventUtils.getAction(event) == 2) {
            ComposeView owner = this.view;
            FocusTarget target = ((FocusOwnerImpl)owner.getFocusOwner()).getActiveFocusTarget();
            // When a target is already focused and the owner reports that focus can move, only the
            // sound is played here and the key is consumed.
            if (target != null && target.isAttached && owner.canMoveFocus(value)) {
               PlaySoundEffect soundEffect = owner.getPlayNavigationSoundEffect$ui();
               boolean repeated;
               // A repeat count above zero marks a held key, and that flag is passed along with
               // the direction to the sound effect.
               if (event.getRepeatCount() > 0) {
                  repeated = true;
               } else {
                  repeated = false;
               }

               soundEffect.playSoundEffect(direction, repeated);
               return true;
            }

            RectVec focusRect = owner.getEmbeddedViewFocusRect();
            FocusOwner focusOwner = owner.getFocusOwner();
            DispatchCallback onFocused = new DispatchCallback(direction, (byte)4);
            Boolean moved = ((FocusOwnerImpl)focusOwner).moveFocus(value, focusRect, onFocused);
            // A null result from moveFocus counts as handled and consumes the event without a
            // sound.
            if (moved == null) {
               return true;
            }

            if (moved) {
               PlaySoundEffect soundEffect = owner.getPlayNavigationSoundEffect$ui();
               boolean repeated = true;
               if (event.getRepeatCount() <= 0) {
                  repeated = false;
               }

               soundEffect.playSoundEffect(direction, repeated);
               return true;
            }

            // Only directions 1 and 2, which come from Tab, Shift+Tab, up and down, reach the
            // platform fallback; every other direction returns false.
            if (value != 1 && value != 2) {
               return false;
            }

            // Fall back to the platform focus search for next/previous
            Integer androidDirection = FocusKeys.keyForDirection(value);
            // If no platform direction maps to the value, 2 is used as the search direction.
            int searchDirection = androidDirection != null ? androidDirection.intValue() : 2;
            View next = FocusFinder.getInstance().findNextFocus((ViewGroup)owner.getRootView(), owner.getView(), searchDirection);
            // If the platform finds nothing, or only the host view itself, the search stays inside
            // Compose; if it finds another view, the method returns false and leaves the event
            // unconsumed.
            if (next == null || next.equals(owner)) {
               return ((FocusOwnerImpl)owner.getFocusOwner()).focusSearch(value);
            }
         }
      }

      return false;
   }

   @Override
   public final void applySemantics(SemanticsScope scope) {
   }

   @Override
   public final Object bringIntoView(ScopeCoordinates coordinates, RectProvider rectProvider, CompletionContinuation continuation) {
      // The root position of the coordinates, used to move the rectangle from local space into
      // root space.
      long offset = coordinates.positionInRoot(0L);
      RectVec rect = (RectVec)rectProvider.getRect();
      if (rect != null) {
         rect = rect.translate(offset);
      } else {
         rect = null;
      }

      if (rect != null) {
         // Float edges are truncated by the int casts, so a left edge of 10.7 becomes 10; passing
         // false asks for a scroll that need not be immediate.
         this.view.requestRectangleOnScreen(new Rect((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom), false);
      }

      // Returns Unit at once; the on-screen request is not awaited through the continuation.
      return Unit.INSTANCE;
   }
}
