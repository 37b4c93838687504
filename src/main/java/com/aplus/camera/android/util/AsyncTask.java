/*
 * Holds one cached thread pool, which creates threads on demand and reuses idle ones.
 */
package com.aplus.camera.android.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AsyncTask {

    /**
     * The app's shared background executor.
     */
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();
}
