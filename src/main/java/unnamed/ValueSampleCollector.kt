/*
 * Animates the sheet from its current offset (0 if that offset is NaN) to the sample's anchor
 * position, skipping NaN positions. It uses the animation spec of the SheetController cast from
 * controllerHolder.
 */
package unnamed

class ValueSampleCollector(
	val owner: SheetDragState,
	val baseValue: Float,
) {
	suspend operator fun invoke(state: SheetDragScope, scope: SheetAnchors, sample: Any) {
		val x = scope.positionOf(sample)

		if (x.isNaN()) return

		val prevSum = FloatBox().apply {
			value = if (owner.offsetState.currentValue().isNaN()) 0f else owner.offsetState.currentValue()
		}
		animateSheet(
			prevSum.value,
			x,
			baseValue,
			(owner.controllerHolder.value as SheetController).animationSpec,
			SheetDragCallback(state, prevSum, 0),
		)
	}
}
