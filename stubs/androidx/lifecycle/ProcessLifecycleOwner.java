// Stands in for AndroidX ProcessLifecycleOwner (not served): get() is the process owner,
// getLifecycle() its lifecycle, whose addObserver(observer) calls the observer's onStart() each
// time the app comes to the foreground (its first started activity).
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final Registry lifecycle = new Registry();

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    public Registry getLifecycle() {
        return lifecycle;
    }

    public final class Registry {
        public void addObserver(DefaultLifecycleObserver observer) {
            // AndroidX tells an observer added after the app has started about that state at once.
            // Here onStart waits for the next activity start, and each observer keeps its own
            // count.
            ActivityThread.currentApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                private int started;

                @Override
                public void onActivityStarted(Activity activity) {
                    if (started++ == 0) {
                        observer.onStart(ProcessLifecycleOwner.this);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    started--;
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }
}
