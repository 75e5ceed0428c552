/*
 * Runs each submitted task on the main thread by posting it to a Handler bound to the main Looper;
 * execute queues the task and returns without waiting.
 */
package app.translate;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        this.handler.post(command);
    }
}
