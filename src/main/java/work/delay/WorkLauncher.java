/*
 * A single callback for launching a WorkSpec's work once its delay has passed.
 */
package work.delay;

import androidx.work.impl.model.WorkSpec;

/** Starts the work of a spec whose delay has passed. */
public interface WorkLauncher {
    void startWork(WorkSpec workSpec);
}
