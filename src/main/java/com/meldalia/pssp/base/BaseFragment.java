/*
 * Base for fragments that inflate the layout id from setLayout, bind ButterKnife fields to that
 * view, and then call initView and initData before returning the view. onDestroyView releases the
 * binding.
 */
package com.meldalia.pssp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same order as BaseActivity: inflate, bind, set mContext, then the init hooks.
        View view = inflater.inflate(setLayout(), container, false);
        // The binding happens before both init hooks, so subclasses can use their bound view
        // fields inside them.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        initData();
        return view;
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView once the view is gone. unbinder is only set
        // there, so this needs that call to have run.
        unbinder.unbind();
    }
}
