/*
 * An Executor that caps how many of its tasks run at once on a shared underlying executor. Tasks
 * wait in workQueue. Each worker takes one task, and when it ends it starts another worker if work
 * remains. The pendingWorkers count, changed only by compare-and-set and decrement, keeps the
 * number of live workers at or below maxConcurrency.
 */
package async.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 把任务排队，交给 executor 执行，同时最多执行 maxConcurrency 个。
 */
public class QueuedExecutor implements Executor {

    private final String name;
    private final int maxConcurrency;
    private final Executor executor;
    private final BlockingQueue<Runnable> workQueue;
    /**
     * The number of workers handed to the executor that have not yet finished.
     */
    private final AtomicInteger pendingWorkers = new AtomicInteger(0);

    public QueuedExecutor(String name, int maxConcurrency, Executor executor, BlockingQueue<Runnable> workQueue) {
        this.name = name;
        this.maxConcurrency = maxConcurrency;
        this.executor = executor;
        this.workQueue = workQueue;
    }

    @Override
    public void execute(Runnable runnable) {
        // offer does not block, so a bounded queue that is full rejects the task straight away.
        if (!workQueue.offer(runnable)) {
            throw new RejectedExecutionException(name + " queue is full");
        }
        startWorkerIfNeeded();
    }

    private void startWorkerIfNeeded() {
        int count = pendingWorkers.get();
        // The compare-and-set loop retries when another thread changed the count first. At the
        // limit it returns without starting a worker, and a finishing worker picks up the queued
        // task instead.
        while (count < maxConcurrency) {
            if (pendingWorkers.compareAndSet(count, count + 1)) {
                executor.execute(worker);
                return;
            }
            count = pendingWorkers.get();
        }
    }

    private final Runnable worker = new Runnable() {
        @Override
        public void run() {
            try {
                // Each worker runs at most one task. poll can return null when another worker has
                // already taken the task.
                Runnable task = workQueue.poll();
                if (task != null) {
                    task.run();
                }
            } finally {
                // The decrement comes before the queue check, so the finishing worker frees its
                // slot before it starts a replacement. For example, with a limit of 2 and two
                // workers busy, a queued task starts when either one ends.
                pendingWorkers.decrementAndGet();
                if (!workQueue.isEmpty()) {
                    startWorkerIfNeeded();
                }
            }
        }
    };
}
