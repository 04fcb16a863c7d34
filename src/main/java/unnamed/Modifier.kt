package unnamed

/**
 * The name the buttons-bar preview gives its no-argument callbacks (ModifierLambda); the button
 * contents of the setup pieces take one in place of their RowScope, which they never read.
 */
interface Modifier<R> : ComposableFunction0<R>
