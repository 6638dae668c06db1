/*
 * Fragment whose only behavior is inflating the fragment_choose_spec layout as its view.
 */
package com.qualaLia.module.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaLia.R;

public class ChooseSpecFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view later; container only supplies
        // layout parameters.
        return inflater.inflate(R.layout.fragment_choose_spec, container, false);
    }
}
