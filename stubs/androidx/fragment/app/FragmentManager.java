// Stands in for AndroidX FragmentManager (not served).
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentManager {
    final ArrayList<Fragment> backStack = new ArrayList<>();
    private final Activity activity;
    private Fragment current;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        if (addToBackStack && current != null) {
            backStack.add(current);
        }
        current = fragment;
        ViewGroup container = activity.findViewById(containerId);
        container.removeAllViews();
        // Only onCreate and onCreateView run; AndroidX also drives onStart, onResume and the rest.
        fragment.onCreate(null);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
    }
}
