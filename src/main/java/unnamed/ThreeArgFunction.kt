package unnamed

/** ComposableFunction3 under the name the film pieces use for their slot contents. */
interface ThreeArgFunction : ComposableFunction3<Any?, Any?, Any?, Any?>
