package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1<Object, Object> {
    public final int height;
    public final xv2 constraints;
    public final p64 owner;
    public final int width;

    public PlacementLambda(p64 owner, xv2 constraints, int width, int height) {
        this.owner = owner;
        this.constraints = constraints;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object scope) {
        p64 stateHolder = this.owner;
        dt5 positionState = stateHolder.I;
        bv3 drawScope = (bv3) scope;
        gd2 bounds = drawScope.c();

        // Position is recorded only when coordinates are available. The sizing below runs either
        // way.
        if (bounds != null) {
            long topLeft = bounds.M(0L);
            long sz = bounds.k();
            // Maps the far corner: the size's two int halves are turned into floats and repacked
            // in the same high and low order.
            long topRight = bounds.M(Float.floatToRawIntBits((float) (int) (sz & 0xFFFFFFFFL)) & 0xFFFFFFFFL | (Float.floatToRawIntBits((float) (int) (sz >> 32)) & 0xFFFFFFFFL) << 32);
            long sz2 = i56.B(bounds).k();

            int left = Math.round(Float.intBitsToFloat((int) (topLeft >> 32)));
            int top = Math.round(Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)));
            // These are the gaps from that far corner to the far edge of i56.B(bounds), not the
            // element's own size.
            int width = (int) (sz2 >> 32) - Math.round(Float.intBitsToFloat((int) (topRight >> 32)));
            int height = (int) (sz2 & 0xFFFFFFFFL) - Math.round(Float.intBitsToFloat((int) (topRight & 0xFFFFFFFFL)));

            i52 current = positionState.e();
            // Writes a new rectangle and calls d1 only when one of the four values changed.
            if (current.a != left || current.b != top ||
                current.c != width || current.d != height) {
                positionState.f(new i52(left, top, width, height));
                stateHolder.d1();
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
        ((bv3) scope).g(this.constraints.s(packed), 0, 0, 0.0F);
        return kotlin.Unit.INSTANCE;
    }
}
