/*
 * Supplies the first help page's view by inflating a fixed layout; it keeps no state, so every
 * call builds a fresh view tree.
 */
package app.speedtest.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallelor.speedtest.R;

/**
 * First help page: shows the fragment_fr1 layout.
 */
public class HelpFragmentOne extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false only borrows viewGroup's layout params; the fragment machinery attaches
        // the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_fr1, viewGroup, false);
    }
}
