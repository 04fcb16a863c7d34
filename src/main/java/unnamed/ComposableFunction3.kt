package unnamed

/** A three-argument function under the name the compiled pieces use for it. */
interface ComposableFunction3<P1, P2, P3, R> : Function3<P1, P2, P3, R>
