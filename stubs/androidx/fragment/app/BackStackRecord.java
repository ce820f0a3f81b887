// Stands in for AndroidX BackStackRecord (not served), the fragment transaction a FragmentManager
// builds.
package androidx.fragment.app;

public final class BackStackRecord {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;
    private boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void replace(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    public void addToBackStack() {
        addToBackStack = true;
    }

    public void commit() {
        // Runs at once; AndroidX schedules a commit asynchronously.
        manager.replace(containerId, fragment, addToBackStack);
    }
}
