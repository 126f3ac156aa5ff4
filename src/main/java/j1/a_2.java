package j1;

import java.util.concurrent.Executor;

/**
 * Task executor that the constraint trackers deliver their changed values through.
 */
public interface a_2 extends Executor {
}
