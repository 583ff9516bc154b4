/*
 * Maps points from a view's local coordinates to window coordinates, building the transform in the
 * given matrix and using location as scratch space for the root's position.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewCoordinateMapper {

   public static final ViewCoordinateMapper INSTANCE = new ViewCoordinateMapper();

   public final void mapToWindow(View view, float[] points, Matrix matrix, int[] location) {
      matrix.reset();
      // Starts from the view's transform to on-screen coordinates.
      view.transformMatrixToGlobal(matrix);
      // Walk up to the root of the view hierarchy
      for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
         view = (View)parent;
      }

      View root = view;
      root.getLocationOnScreen(location);
      int screenX = location[0];
      int screenY = location[1];
      root.getLocationInWindow(location);
      // Shifting by the window position minus the screen position turns screen coordinates into
      // window ones; a root at screen (0, 48) and window (0, 0) moves points up by 48.
      matrix.postTranslate(location[0] - screenX, location[1] - screenY);
      MatrixUtils.mapPoints(matrix, points);
   }
}
