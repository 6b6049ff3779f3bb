/*
 * Builds an outline Path for a rectangle whose four corners and four edges come from a
 * ShapeAppearance's treatments and sizes. buildPath first computes every corner shape and its
 * placement matrix, then walks indexes 0 to 3 clockwise from the top-right, appending corner i and
 * then the edge from corner i to corner i+1. When a PathListener is passed, each corner and edge
 * also leaves a copied shadow operation on the drawable behind that listener. All work goes
 * through reused scratch paths, arrays and matrices, so one build on an instance must finish
 * before another starts.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public class ShapePathBuilder {
    /**
     * Holder idiom: the shared instance is created the first time SingletonHolder is touched, not
     * when ShapePathBuilder loads.
     */
    public static class SingletonHolder {
        public static final ShapePathBuilder instance = new ShapePathBuilder();
    }

    /**
     * Corner shapes by index, 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left, each built
     * at the origin and placed by the matching edgeTransforms matrix.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * Per-edge matrices that move an edge drawn from the origin to the end point of corner i,
     * rotated to run toward corner i+1.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path rectPath = new Path();

    /**
     * Scratch shape for one edge; setCornerPath overwrites it and appendCornerPath reads it for
     * the same index, so those two calls must stay paired in the loop.
     */
    public final ShapePath tempShape = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path intersectPath = new Path();
    /**
     * When true, an edge that overlaps a neighbouring corner goes to edgePath and is unioned at
     * the end instead of being drawn in sequence.
     */
    public boolean intersectionEnabled = true;

    public void buildPath(ShapeAppearance shapeAppearance, float interpolation,
                          RectF bounds, PathListener shapePath, Path path) {
        // rewind clears the outputs while keeping their internal storage for reuse.
        path.rewind();
        edgePath.rewind();
        rectPath.rewind();

        rectPath.addRect(bounds, Path.Direction.CW);

        // All four corners are placed before any edge is built, because edge i measures to the
        // start of corner i+1 and edge 3 wraps to corner 0.
        for (int i = 0; i < 4; i++) {
            setEdgeCorner(i, shapeAppearance, interpolation, bounds);
        }

        for (int i = 0; i < 4; i++) {
            appendEdgePath(i, path, shapePath);
            setCornerPath(i, shapeAppearance, interpolation, bounds);
            appendCornerPath(i, path, shapePath);
        }
        path.close();
        edgePath.close();

        // edgePath only has content when appendCornerPath routed an overlapping edge there; the
        // union merges those separate contours into the outline.
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    public interface PathListener {}

    public ShapePathBuilder() {
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new ShapePath();
            edgeTransforms[i] = new Matrix();
            cornerTransforms[i] = new Matrix();
        }
    }

    private void setEdgeCorner(int index, ShapeAppearance appearance, float interpolation, RectF bounds) {
        Ads appropriateTreatment = getCornerTreatment(index, appearance);
        CornerSize appropriateSize = getCornerSize(index, appearance);

        // The corner is drawn for a 90-degree angle, with its size resolved against the current
        // bounds.
        appropriateTreatment.getCornerPath(cornerPaths[index], 90, interpolation, appropriateSize.getSize(bounds));

        int edgeIndex = (index + 1);
        // Rotation grows by 90 per corner: index 0 gets 90, 1 gets 180, 2 gets 270 and 3 gets 360.
        float edgeAngle = 90 * edgeIndex;

        edgeTransforms[index].reset();

        getEdgeCorner(index, bounds, edgeTransforms[index]);

        edgeTransforms[index].preRotate(edgeAngle);

        // The corner's end point is mapped into bounds space so the following edge starts exactly
        // where the corner ends.
        tempPoints[0] = cornerPaths[index].endX;
        tempPoints[1] = cornerPaths[index].endY;

        edgeTransforms[index].mapPoints(tempPoints);

        cornerTransforms[index].reset();
        cornerTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
        cornerTransforms[index].preRotate(edgeAngle);
    }

    /**
     * Only translates the matrix to the bounds corner for index i; the rotation is added
     * afterwards by preRotate, and any index above 3 falls to top-left.
     */
    private void getEdgeCorner(int i, RectF bounds, Matrix transformationMatrix) {
        PointF boundsCenter = tempPoint;
        switch (i) {
            case 0:
                boundsCenter.set(bounds.right, bounds.top);
                break;
            case 1:
                boundsCenter.set(bounds.right, bounds.bottom);
                break;
            case 2:
                boundsCenter.set(bounds.left, bounds.bottom);
                break;
            case 3:
            default:
                boundsCenter.set(bounds.left, bounds.top);
                break;
        }

        transformationMatrix.setTranslate(boundsCenter.x, boundsCenter.y);
    }

    /**
     * Indexes outside 1 to 3 fall back to the top-right treatment, matching the default in
     * getCornerSize.
     */
    private Ads getCornerTreatment(int index, ShapeAppearance appearance) {
        switch (index) {
            case 1:
                return appearance.bottomRightCorner;
            case 2:
                return appearance.bottomLeftCorner;
            case 3:
                return appearance.topLeftCorner;
            case 0:
            default:
                return appearance.topRightCorner;
        }
    }

    private CornerSize getCornerSize(int index, ShapeAppearance appearance) {
        switch (index) {
            case 1:
                return appearance.bottomRightCornerSize;
            case 2:
                return appearance.bottomLeftCornerSize;
            case 3:
                return appearance.topLeftCornerSize;
            case 0:
            default:
                return appearance.topRightCornerSize;
        }
    }

    private void setCornerPath(int index, ShapeAppearance appearance, float interpolation, RectF bounds) {
        // Wraps so edge 3 ends at corner 0.
        int nextIndex = (index + 1) % 4;

        tempPoints[0] = cornerPaths[index].endX;
        tempPoints[1] = cornerPaths[index].endY;
        edgeTransforms[index].mapPoints(tempPoints);

        tempPoints2[0] = cornerPaths[nextIndex].startX;
        tempPoints2[1] = cornerPaths[nextIndex].startY;
        edgeTransforms[nextIndex].mapPoints(tempPoints2);
        // Edge length is the straight distance between corner i's mapped end and corner i+1's
        // mapped start; ends at (100, 10) and (100, 90) give 80.
        float edgeSize = (float) Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]);

        // Shortens by 0.001 and clamps at zero, so 80 becomes 79.999 and overlapping corners give
        // a zero-length edge rather than a negative one.
        float minEdgeSize = Math.max(edgeSize - 0.001f, 0);

        tempPoints[0] = cornerPaths[index].endX;
        tempPoints[1] = cornerPaths[index].endY;
        edgeTransforms[index].mapPoints(tempPoints);
        // Indexes 0 and 2 are the vertical right and left edges, so their distance to the bounds
        // centre is measured along y; 1 and 3 measure along x.
        float distanceToCenter = index != 1 && index != 3 ?
                Math.abs(bounds.centerY() - tempPoints[1]) :
                Math.abs(bounds.centerX() - tempPoints[0]);

        tempShape.reset(0, 0, 270, 0);

        // Edges by index: 0 right, 1 bottom, 2 left, 3 top
        (index != 1 ? index != 2 ? index != 3 ? appearance.rightEdge : appearance.topEdge : appearance.leftEdge : appearance.bottomEdge)
                .getEdgePath(minEdgeSize, distanceToCenter, interpolation, tempShape);
    }

    private void appendEdgePath(int index, Path path, PathListener shapePath) {
        tempPoints[0] = cornerPaths[index].startX;
        tempPoints[1] = cornerPaths[index].startY;

        edgeTransforms[index].mapPoints(tempPoints);
        // Index 0 starts the contour; each later corner draws a line from the previous edge's end
        // to its own start.
        if (index == 0) {
            path.moveTo(tempPoints[0], tempPoints[1]);
        } else {
            path.lineTo(tempPoints[0], tempPoints[1]);
        }
        cornerPaths[index].applyToPath(edgeTransforms[index], path);
        if (shapePath != null) {
            // Stores the corner's shadow operation on the drawable
            ShapePath corner = cornerPaths[index];
            Matrix transform = edgeTransforms[index];
            // The listener is cast without a check, so it must be a
            // ShadowShapeDrawable.PathCallback.
            ShadowShapeDrawable.PathCallback callback = (ShadowShapeDrawable.PathCallback) shapePath;
            BitSet incompatibleOps = callback.drawable.incompatibleShadowOps;
            // Bits 0 to 3 belong to the corners; this clears the bit of the corner being stored.
            incompatibleOps.set(index, false);
            ShapePath.ShadowOperation[] operations = callback.drawable.cornerShadowOperations;
            corner.addConnectingShadow(corner.endShadowAngle);
            // The matrix and the operation list are copied because the shared edgeTransforms and
            // cornerPaths are rewritten on the next build.
            Matrix transformCopy = new Matrix(transform);
            ArrayList operationsCopy = new ArrayList<>(corner.shadowOperations);
            operations[index] = new PathShadowOperation(corner, operationsCopy, transformCopy);
        }
    }

    private void appendCornerPath(int index, Path path, PathListener shapePath) {
        int nextIndex = (index + 1) % 4;

        cornerPath.reset();
        // The edge is first drawn into cornerPath only to test it for overlap with the corners
        // beside it.
        tempShape.applyToPath(cornerTransforms[index], cornerPath);

        // intersects replaces cornerPath with its overlap, so the second test runs on what the
        // first one left.
        if (intersectionEnabled
                && (intersects(cornerPath, index) || intersects(cornerPath, nextIndex))) {
            cornerPath.op(cornerPath, rectPath, Path.Op.DIFFERENCE);
            tempPoints[0] = tempShape.startX;
            tempPoints[1] = tempShape.startY;
            cornerTransforms[index].mapPoints(tempPoints);

            // An overlapping edge starts its own contour in edgePath, which buildPath unions into
            // the outline after closing it.
            Path arcPath = edgePath;
            arcPath.moveTo(tempPoints[0], tempPoints[1]);
            tempShape.applyToPath(cornerTransforms[index], edgePath);
        } else {
            // A non-overlapping edge continues the main contour directly.
            tempShape.applyToPath(cornerTransforms[index], path);
        }

        if (shapePath != null) {
            // Stores the edge's shadow operation on the drawable
            ShapePath edge = tempShape;
            Matrix transform = cornerTransforms[index];
            ShadowShapeDrawable.PathCallback callback = (ShadowShapeDrawable.PathCallback) shapePath;
            BitSet incompatibleOps = callback.drawable.incompatibleShadowOps;
            // Edge bits sit at index + 4, after the four corner bits.
            incompatibleOps.set(index + 4, false);
            ShapePath.ShadowOperation[] operations = callback.drawable.edgeShadowOperations;
            edge.addConnectingShadow(edge.endShadowAngle);
            Matrix transformCopy = new Matrix(transform);
            ArrayList operationsCopy = new ArrayList<>(edge.shadowOperations);
            operations[index] = new PathShadowOperation(edge, operationsCopy, transformCopy);
        }
    }

    public final boolean intersects(Path intersectionPath, int edgeIndex) {
        intersectPath.reset();
        // Corner edgeIndex is rebuilt in bounds space for the test.
        cornerPaths[edgeIndex].applyToPath(edgeTransforms[edgeIndex], intersectPath);

        RectF intersectionRect = new RectF();

        intersectionPath.computeBounds(intersectionRect, true);

        intersectPath.computeBounds(intersectionRect, true);
        // INTERSECT rewrites intersectionPath in place, so the caller's Path is changed by this
        // check.
        intersectionPath.op(intersectPath, Path.Op.INTERSECT);

        intersectionPath.computeBounds(intersectionRect, true);

        return !intersectionRect.isEmpty() || (intersectionRect.width() > 1 && intersectionRect.height() > 1);
    }
}
