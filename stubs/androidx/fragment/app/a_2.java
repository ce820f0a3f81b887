// Stands in for AndroidX FragmentTransaction (not served), under the short names the files use:
// d = replace, e = addToBackStack, g = commit.
package androidx.fragment.app;

public final class a_2 {
    private final z manager;
    private int containerId;
    private Fragment fragment;
    private boolean addToBackStack;

    public a_2(z manager) {
        this.manager = manager;
    }

    public void d(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    public void e() {
        addToBackStack = true;
    }

    public void g() {
        manager.replace(containerId, fragment, addToBackStack);
    }
}
