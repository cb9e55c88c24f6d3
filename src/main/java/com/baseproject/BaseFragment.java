/*
 * onCreateView inflates the layout without attaching it and keeps it as rootView, which findView
 * searches. It binds ButterKnife to that view, then calls initView and initData with it, and
 * returns it. context is the host activity as read at that moment. The loading dialog is built
 * once and dismissed in onDestroyView.
 */
package com.baseproject;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Tab skeleton: inflates setLayoutId(), binds the views, then runs initView and initData; the same
 * loading dialog and navigation helpers as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, assigned in onCreateView; null before that.
     */
    protected Context context;
    private View rootView;
    private ProgressDialog dialog;

    public abstract int setLayoutId();

    public abstract void initView(View view);

    public abstract void initData(View view);

    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initData(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialog goes with the view, not with the fragment.
        dismissDialog();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Needs onCreateView to have run first, since rootView is null until then.
     */
    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public void showDialog() {
        if (dialog == null) {
            // Built on getActivity, so call showDialog only while the fragment is attached.
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("加载中...");
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityT(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivityT(Class<?> cls, Bundle bundle) {
        gotoActivity(cls, bundle);
    }
}
