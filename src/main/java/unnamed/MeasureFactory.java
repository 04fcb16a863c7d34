package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

/**
 * Factory with a single measure call that returns a MeasureResult.
 */
public interface MeasureFactory extends Factory {
    MeasureResult measure(MeasureScope context, Constraints2 constraints, long value);
}
