/*
 * Runs Kotlin function tasks either on one shared background thread or on the main thread. The
 * background executor has a single thread, so background tasks run one at a time in the order they
 * were submitted. Each wrapper checks the task for null only when the task runs, not when it is
 * submitted.
 */
package app.translate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TaskRunners {

    private static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    private static final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    public static void runInBackground(final Function0 task) {
        backgroundExecutor.execute(() -> runBackgroundTask(task));
    }

    private static void runBackgroundTask(Function0 task) {
        Intrinsics.checkNotNullParameter(task, "task");
        task.invoke();
    }

    public static void runOnMainThread(final Function0 task) {
        mainExecutor.execute(() -> runMainTask(task));
    }

    private static void runMainTask(Function0 task) {
        Intrinsics.checkNotNullParameter(task, "task");
        task.invoke();
    }
}
