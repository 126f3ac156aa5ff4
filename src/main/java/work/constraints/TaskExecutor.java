package work.constraints;

import java.util.concurrent.Executor;

/**
 * Task executor that the constraint trackers deliver their changed values through.
 */
public interface TaskExecutor extends Executor {
}
