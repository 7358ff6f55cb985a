/*
 * Contract for adding and removing androidx Consumer callbacks for trim-memory events.
 */
package app.compat;

import androidx.core.util.Consumer;

public interface TrimMemoryListenerRegistry {
  void addOnTrimMemoryListener(final Consumer ConfigurationListener);

  void removeOnTrimMemoryListener(final Consumer ConfigurationListener);
}
