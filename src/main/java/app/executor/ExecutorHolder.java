/*
 * Holds one eagerly created, process-wide thread pool that grows on demand and shrinks when idle,
 * handed out through getInstance().getPool().
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    private final ExecutorService pool;

    private ExecutorHolder() {
        // With zero core threads and a SynchronousQueue, each task either goes to an idle thread
        // or starts a new one, with no upper bound in practice. Threads idle for 60 seconds exit,
        // so the pool holds no threads when unused.
        pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60, TimeUnit.SECONDS,
                new SynchronousQueue<>());
    }

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    public ExecutorService getPool() {
        return pool;
    }
}
