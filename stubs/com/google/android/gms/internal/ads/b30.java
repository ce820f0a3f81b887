// Stand-in for Mobile Ads' background executor.
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class b30 {
    public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
}
