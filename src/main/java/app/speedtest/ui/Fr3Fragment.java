/*
 * A fragment whose only work is inflating the fragment_fr3 layout; its onCreate adds nothing to
 * the superclass.
 */
package app.speedtest.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallelor.speedtest.R;

public class Fr3Fragment extends Fragment {

    public Fr3Fragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_fr3, viewGroup, false);
    }
}
