package unnamed

class SetSizeCommand(
	val owner: SizeTarget,
	val width: Float,
	val height: Float,
) {
	/**
	 * Width takes the high 32 bits; the mask stops the height bits from sign-extending.
	 */
	suspend operator fun invoke() {
		// Both floats' raw bits packed into one long
		applySize(
			owner.sizeState,
			(width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 4294967295L),
		)
	}
}
