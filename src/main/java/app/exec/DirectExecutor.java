/*
 * Executor that runs each command synchronously on the calling thread; any exception reaches the
 * caller of execute.
 */
package app.exec;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
