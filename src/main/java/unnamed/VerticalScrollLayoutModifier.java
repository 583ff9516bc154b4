/*
 * Layout modifier that lets its child measure to its full natural height, reports at most the
 * available height, and places the child through ScrollPlacement. ScrollPlacement receives this
 * modifier, so it can read the scroller position, cursor offset, transformed text and layout
 * provider. equals and hashCode cover all four fields, so two modifiers built from the same inputs
 * compare equal.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

public final class VerticalScrollLayoutModifier implements MeasureModifier {

   public final ScrollerPosition scrollerPosition;
   public final int cursorOffset;
   public final TransformedText transformedText;
   public final TrackAction textLayoutResultProvider;

   public VerticalScrollLayoutModifier(ScrollerPosition scrollerPosition, int cursorOffset, TransformedText transformedText, TrackAction textLayoutResultProvider) {
      this.scrollerPosition = scrollerPosition;
      this.cursorOffset = cursorOffset;
      this.transformedText = transformedText;
      this.textLayoutResultProvider = textLayoutResultProvider;
   }

   @Override
   public final MeasureResult measure(LayoutDirectionOwner scope, RowItem child, long constraints) {
      // Measure with unbounded height, then clamp to the incoming max height
      MeasurableItem measurable = child.measure(Constraints.create(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
      // Example: a child that measures 900 px tall under a max height of 600 gives a 600-tall
      // layout with 300 px outside it; a 400 px child gives 400.
      int maxHeight = Math.min(measurable.height, Constraints.maxHeight(constraints));
      int width = measurable.width;
      ScrollPlacement placement = new ScrollPlacement(this, measurable, maxHeight);
      return scope.layout(width, maxHeight, Alignments.EMPTY_LINES, placement);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalScrollLayoutModifier)) {
         return false;
      } else {
         VerticalScrollLayoutModifier that = (VerticalScrollLayoutModifier)other;
         // scrollerPosition is compared by identity, not equals, so two distinct but equivalent
         // positions make the modifiers unequal.
         if (this.scrollerPosition != that.scrollerPosition) {
            return false;
         } else if (this.cursorOffset != that.cursorOffset) {
            return false;
         } else if (!this.transformedText.equals(that.transformedText)) {
            return false;
         } else {
            // The cheap identity and int checks run before the text and provider comparisons, and
            // the provider goes through safeEquals.
            return ComposeUtils.safeEquals(this.textLayoutResultProvider, that.textLayoutResultProvider);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.scrollerPosition.hashCode();
      // Fields are folded in with multiplier 31 in the same order as equals, so modifiers that are
      // equal hash alike.
      hash = StringUtils2.combineHash(this.cursorOffset, hash * 31, 31);
      hash = (hash + this.transformedText.hashCode()) * 31;
      return hash + this.textLayoutResultProvider.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VerticalScrollLayoutModifier(scrollerPosition=");
      builder.append(this.scrollerPosition);
      builder.append(", cursorOffset=");
      builder.append(this.cursorOffset);
      builder.append(", transformedText=");
      builder.append(this.transformedText);
      builder.append(", textLayoutResultProvider=");
      builder.append(this.textLayoutResultProvider);
      builder.append(")");
      return builder.toString();
   }
}
