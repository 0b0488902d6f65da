/*
 * Adapts a FutureTask to the ScheduledFuture interface. Cancellation, get and isDone are all
 * forwarded to the wrapped task, and run executes it. The scheduling parts of the interface,
 * getDelay and compareTo, throw UnsupportedOperationException. Any code that orders these objects
 * by delay, such as a delay queue, therefore fails on them.
 */
package async.executor;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wrapper for a Java {@link java.util.concurrent.FutureTask}. The Handler
 * passed to the constructors is not used; delay and ordering are unsupported.
 *
 * @param <V> The return type for this.
 */
public class ScheduledTaskFuture<V> implements RunnableFuture<V>, ScheduledFuture<V> {

    /**
     * Holds the real result, exception and cancellation state; the wrapper itself keeps no state
     * of its own.
     */
    private final FutureTask<V> future;

    public ScheduledTaskFuture(Handler handler, Callable<V> callable) {
        future = new FutureTask<V>(callable);
    }

    public ScheduledTaskFuture(Handler handler, Runnable runnable, V result) {
        // The supplied result is what get returns once the runnable finishes normally.
        future = new FutureTask<V>(runnable, result);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public void run() {
        // Whatever the callable throws is caught by FutureTask and comes back out of get, wrapped
        // in an ExecutionException.
        future.run();
    }

    @Override
    public int compareTo(Delayed delayed) {
        throw new UnsupportedOperationException();
    }
}
