package unnamed

/** ComposableFunction0 under the name the permission pieces use for their actions. */
interface VoidAction<R> : ComposableFunction0<R>
