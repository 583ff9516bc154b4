/*
 * Shape element whose type name is "rect", holding six length fields that stay null until
 * assigned.
 */
package unnamed;

public final class RectElement extends ShapeElement {

   public ShapeLength left;
   public ShapeLength top;
   public ShapeLength right;
   public ShapeLength bottom;
   public ShapeLength cornerX;
   public ShapeLength cornerY;

   @Override
   public final String getTypeName() {
      return "rect";
   }
}
