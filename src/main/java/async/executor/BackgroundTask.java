/*
 * Runs a single unit of background work once, under a state machine held in an AtomicInteger. run
 * claims the task with a compare-and-set from idle to running, then reports through onFailure, or
 * through onSuccess followed by onAfterPost. cancel only takes effect while the task is still
 * idle.
 */
package async.executor;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 状态: 0 空闲, 1 运行中, 2 已取消, 3 成功, 4 失败
 */
public abstract class BackgroundTask<T> implements Runnable {

    protected final AtomicInteger state = new AtomicInteger(0);

    public void cancel() {
        // Once run has moved the state to 1, cancel does nothing, and onCancelled is not called.
        if (state.compareAndSet(0, 2)) {
            onCancelled();
        }
    }

    /**
     * 在后台执行的逻辑
     */
    protected abstract T doInBackground() throws Exception;

    /**
     * 成功回调之后调用, 即使 onSuccess 抛出异常也会调用
     */
    protected void onAfterPost(T result) {
    }

    /**
     * 出现异常执行, 发生在后台执行过程中
     */
    protected void onFailure(Exception exception) {
    }

    /**
     * 取消的时候调用, 发生在调用cancel方法之后
     */
    protected void onCancelled() {
    }

    /**
     * 在后台执行完毕后调用
     */
    protected void onSuccess(T result) {
    }

    @Override
    public final void run() {

        // 执行前的准备, 将状态改变为 IDLE -> RUNNING
        if (!state.compareAndSet(0, 1)) {
            // A cancelled task, or one that has already run, exits here, so doInBackground runs at
            // most once.
            return;
        }

        T result;

        try { // 执行任务本身
            result = doInBackground();
        } catch (Exception e) {
            // The state is set before the callback, so onFailure already sees 4.
            state.set(4);
            onFailure(e);
            return;
        }

        state.set(3);

        try { // 任务完成后的回调
            onSuccess(result);
        } finally {
            onAfterPost(result);
        }
    }
}
