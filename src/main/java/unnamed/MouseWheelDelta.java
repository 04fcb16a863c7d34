package unnamed;

public final class MouseWheelDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final MouseWheelDelta combine(MouseWheelDelta other) {
        // Values are added as offsets and the later timestamp wins. The flag comes from this delta
        // only, so the other's is dropped.
        return new MouseWheelDelta(Offsets.plus(this.value, other.value), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MouseWheelDelta)) {
            return false;
        }

        MouseWheelDelta state = (MouseWheelDelta) other;
        // The value is compared as an offset, while time and flag must match exactly.
        return Offsets.equal(this.value, state.value) &&
               this.timeMillis == state.timeMillis &&
               this.shouldApplyImmediately == state.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldApplyImmediately) +
            Hashing.combine(Long.hashCode(this.value) * 31, 31, this.timeMillis);
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" +
               Offsets.toString(this.value) +
               ", timeMillis=" + this.timeMillis +
               ", shouldApplyImmediately=" + this.shouldApplyImmediately +
               ")";
    }
}
