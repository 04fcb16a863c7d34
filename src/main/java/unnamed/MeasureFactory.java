package unnamed;

/**
 * Factory with a single measure call that returns a LayoutResult.
 */
public interface MeasureFactory extends Factory {
    LayoutResult measure(LayoutContext context, Constraints2 constraints, long value);
}
