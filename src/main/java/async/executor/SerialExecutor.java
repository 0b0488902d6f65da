/*
 * Configures QueuedExecutor with a name, the value 1, the given executor and an unbounded
 * LinkedBlockingQueue.
 */
package async.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialExecutor extends QueuedExecutor {

    public SerialExecutor(Executor executor) {
        super("SerialExecutor", 1, executor,new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Synchronized, so calls from different threads enter super.execute one at a time.
     */
    @Override
    public synchronized void execute(Runnable runnable) {
        super.execute(runnable);
    }
}
