/*
 * Draws a list of path operations as one, handing each child the stored matrix mt instead of the
 * matrix passed to draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

/**
 * Draw operation to draw multiple path operations as a single one.
 */
public class CompositeDrawOp extends PathShape.DrawOperation {

  public final List<PathShape.DrawOperation> children;
  public final Matrix mt;

  public CompositeDrawOp(PathShape op, List<PathShape.DrawOperation> children, Matrix mt) {
    this.children = children;
    this.mt = mt;
  }

  @Override
  public void draw(Matrix matrix, ShadowPainter path, int alpha, Canvas canvas) {
    // Children draw in list order onto the same canvas with the same alpha, so later ones paint
    // over earlier ones.
    for (PathShape.DrawOperation child : children) {
      child.draw(mt, path, alpha, canvas);
    }
  }
}
