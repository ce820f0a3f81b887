// Stands in for AndroidX DefaultLifecycleObserver (not served); onStart is called when the app
// comes to the foreground. The other five (onCreate, onResume, onPause, onStop, onDestroy) keep
// short names, as nothing shows which is which.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {
    /**
     * Abstract here; AndroidX gives all six methods empty defaults.
     */
    void a(LifecycleOwner owner);

    void b(LifecycleOwner owner);

    void c(LifecycleOwner owner);

    void e(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void g(LifecycleOwner owner);
}
