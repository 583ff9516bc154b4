package unnamed;

import android.content.Context;

public interface ContextFactory {

  /**
   * Builds the image loader (SuspendFunction) for the given Context.
   */
  SuspendFunction create(Context context);
}
