/*
 * Tracks delayed launches of WorkSpecs by id, so that cancel can find and unschedule the runnable
 * that schedule posted through the RunnableScheduler. When that runnable fires, it hands the spec
 * to the WorkLauncher. The map is a plain HashMap.
 */
package work.delay;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {
  public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

  public final WorkLauncher workLauncher;
  public final RunnableScheduler scheduler;
  public final Map<String, Runnable> pendingRunnables;

  public DelayedWorkTracker(WorkLauncher workLauncher, RunnableScheduler scheduler) {
    this.workLauncher = workLauncher;
    this.scheduler = scheduler;
    this.pendingRunnables = new HashMap<>();
  }

  // Replaces any pending runnable for this spec and schedules a new one at its next run time.
  public void schedule(final WorkSpec workSpec) {
    Runnable runnable = pendingRunnables.remove(workSpec.id);
    if (runnable != null) {
      scheduler.cancel(runnable);
    }

    runnable = new Runnable() {
      @Override
      public void run() {
        Logger.get().debug(TAG, "Scheduling work " + workSpec.id);
        workLauncher.startWork(workSpec);
      }
    };

    // The entry stays in the map after the runnable has run; only a later schedule or cancel for
    // the same id removes it.
    pendingRunnables.put(workSpec.id, runnable);
    long now = System.currentTimeMillis();
    // A next run time already in the past gives a negative delay: 1000 ms late yields -1000, which
    // is passed to the scheduler unchanged.
    long delay = workSpec.calculateNextRunTime() - now;
    scheduler.scheduleWithDelay(delay, runnable);
  }

  public void cancel(String workSpecId) {
    Runnable runnable = pendingRunnables.remove(workSpecId);
    if (runnable != null) {
      scheduler.cancel(runnable);
    }
  }

}
