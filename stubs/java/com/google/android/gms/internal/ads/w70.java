// Stand-in for an ads-library executor: f runs each task at once on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class w70 implements Executor {
    public static final w70 f = new w70();

    private w70() {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
