package unnamed;

import android.content.Context;

public interface ContextFactory {

  /**
   * Builds a ContextResource for the given Context.
   */
  ContextResource create(Context context);
}
