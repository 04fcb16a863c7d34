/*
 * Represents a closed channel as a failed channel result that keeps its Throwable cause, possibly
 * null, and bases equality, hashing and printing on that cause alone.
 */
package unnamed;

/**
 * Closed result carrying the optional cause.
 */
public final class ChannelClosed extends kotlinx.coroutines.channels.ChannelResult.Failed {

  public final Throwable cause;

  public ChannelClosed(Throwable cause) {
    this.cause = cause;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ChannelClosed) {
      // Equality depends only on the causes.
      return kotlin.jvm.internal.Intrinsics.areEqual(this.cause, ((ChannelClosed) other).cause);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    // A null cause hashes to 0, which matches equals treating two causeless instances as equal.
    if (this.cause == null) {
      return result;
    } else {
      return this.cause.hashCode();
    }
  }

  @Override
  public final String toString() {
    return "Closed(" + this.cause + ')';
  }
}
