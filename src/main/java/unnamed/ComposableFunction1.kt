package unnamed

/** A one-argument function under the name the compiled pieces use for it. */
fun interface ComposableFunction1<P, R> : Function1<P, R>
