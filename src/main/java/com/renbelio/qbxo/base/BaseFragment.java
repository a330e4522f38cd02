/*
 * Gives fragments one creation order: inflate the subclass layout, bind its annotated views with
 * ButterKnife, then let the subclass set up its title area and content, and unbind when the view
 * is destroyed.
 */
package com.renbelio.qbxo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutResId(), binds it through its *_ViewBinding, then runs initActionBar() and
 * initBizView().
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract void initActionBar();

    protected abstract void initBizView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding comes before both hooks so they can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initActionBar();
        initBizView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the old view is not reached after it is gone.
        unbinder.unbind();
    }
}
