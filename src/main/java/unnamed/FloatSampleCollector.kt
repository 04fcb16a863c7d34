/*
 * Starts a sheet animation from the controller's current offset to the sample anchor's position,
 * doing nothing when that position is NaN; a NaN current offset is treated as 0.
 */
package unnamed

class FloatSampleCollector(
	val owner: SheetController,
	val baseValue: Float,
	val mapper: SheetAnimationSpec,
) {
	suspend operator fun invoke(state: SheetDragScope, scope: SheetAnchors, sample: SheetAnchor) {
		val x = scope.positionOf(sample)

		if (!x.isNaN()) {
			val prevSum = FloatBox().apply {
				value = if (owner.dragState.offsetState.currentValue().isNaN()) 0f else owner.dragState.offsetState.currentValue()
			}
			animateSheet(prevSum.value, x, baseValue, mapper, SheetDragCallback(state, prevSum, 1))
		}
	}
}
