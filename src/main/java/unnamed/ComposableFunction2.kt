package unnamed

/** A two-argument function under the name the compiled pieces use for it. */
interface ComposableFunction2<P1, P2, R> : Function2<P1, P2, R>
