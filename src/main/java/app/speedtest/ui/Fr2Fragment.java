package app.speedtest.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallelor.speedtest.R;

/**
 * Shows the fragment_fr2 layout; the constructor takes no arguments so the system can recreate the
 * fragment.
 */
public class Fr2Fragment extends Fragment {

    public Fr2Fragment() {
    }

    @Override
    public final void t(Bundle savedInstanceState) {
        super.t(savedInstanceState);
        // Nothing is read when v is null.
        if (v != null) {
            v.getString("param1");
            v.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_fr2, viewGroup, false);
    }
}
