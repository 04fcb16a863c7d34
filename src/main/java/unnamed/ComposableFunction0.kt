package unnamed

/** A no-argument function under the name the compiled pieces use for it. */
fun interface ComposableFunction0<R> : Function0<R>
