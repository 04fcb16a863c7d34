/*
 * Placement block that, given a placement scope, rounds the element's root-relative top-left
 * corner and its gaps to the root's far edges into an IntRect held by the owner, then measures the
 * measurable at an exact width by height and places it at the origin. The bounds step comes first
 * and is skipped when the scope has no coordinates, while measuring and placing still run.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1<Object, Object> {
    public final int height;
    public final Measurable measurable;
    public final BoundsNode owner;
    public final int width;

    public PlacementLambda(BoundsNode owner, Measurable measurable, int width, int height) {
        this.owner = owner;
        this.measurable = measurable;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object scope) {
        BoundsNode stateHolder = this.owner;
        BoundsState positionState = stateHolder.bounds;
        PlacementScope placementScope = (PlacementScope) scope;
        LayoutCoordinates coordinates = placementScope.getCoordinates();

        if (coordinates != null) {
            // 0L is the packed local origin; the returned packed offset holds x in the high 32
            // bits and y in the low 32 bits as float bits, as the reads below assume.
            long topLeft = coordinates.localToRoot(0L);
            long size = coordinates.getSize();
            // Repacks the integer size, width high and height low, as float bits so the element's
            // far corner can be mapped to root space.
            long bottomRight = coordinates.localToRoot(Float.floatToRawIntBits((float) (int) (size & 0xFFFFFFFFL)) & 0xFFFFFFFFL | (Float.floatToRawIntBits((float) (int) (size >> 32)) & 0xFFFFFFFFL) << 32);
            long rootSize = LayoutCoordinatesKt.findRootCoordinates(coordinates).getSize();

            // Coordinates are rounded to the nearest pixel; with a root width of 1080 and a far
            // corner at x 1000.4, right becomes 1080 - 1000 = 80.
            int left = Math.round(Float.intBitsToFloat((int) (topLeft >> 32)));
            int top = Math.round(Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)));
            // These are the gaps from that far corner to the far edge of the root coordinates, not
            // the element's own size.
            int right = (int) (rootSize >> 32) - Math.round(Float.intBitsToFloat((int) (bottomRight >> 32)));
            int bottom = (int) (rootSize & 0xFFFFFFFFL) - Math.round(Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL)));

            IntRect current = positionState.getValue();
            // Writes a new rectangle and calls onBoundsChanged only when one of the four values
            // changed.
            if (current.left != left || current.top != top ||
                current.right != right || current.bottom != bottom) {
                positionState.setValue(new IntRect(left, top, right, bottom));
                stateHolder.onBoundsChanged();
            }
        }

        int w = this.width;
        int h = this.height;
        // Negative sizes are reported through throwIllegalArgumentException.
        boolean valid = w >= 0 && (h >= 0);
        if (!valid) {
            androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException("width and height must be >= 0");
        }

        // Each dimension is passed twice to Constraints.
        long packed = ConstraintsKt.Constraints(w, w, h, h);
        ((PlacementScope) scope).place(this.measurable.measure(packed), 0, 0, 0.0F);
        return kotlin.Unit.INSTANCE;
    }
}
