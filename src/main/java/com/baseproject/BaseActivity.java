/*
 * Sets the start-up order for every subclass. initialize runs with no content set. The view from
 * setLayoutView wins over setLayoutId. ButterKnife binds only after the content exists, and the
 * three init hooks run after that, so they can use bound fields. The loading dialog is created on
 * the first showDialog call, reused after that, and dismissed in onDestroy.
 */
package com.baseproject;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Screen skeleton: sets the content, binds the views, then runs initView, initData and
 * addListener in that order; also the shared loading dialog and navigation helpers.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set to this at the start of onCreate, so it is non-null in every hook.
     */
    protected Context context;
    private ProgressDialog dialog;

    /**
     * Read only when setLayoutView returns null.
     */
    public abstract int setLayoutId();

    public abstract View setLayoutView();

    public abstract void initView();

    public abstract void initData();

    /**
     * Runs before setContentView, so no view is bound yet.
     */
    public void initialize() {
    }

    protected void addListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initialize();
        View view = setLayoutView();
        if (view != null) {
            setContentView(view);
        } else {
            setContentView(setLayoutId());
        }
        // Must follow setContentView because the bound views are looked up in that content;
        // initView runs after it for the same reason.
        ButterKnife.bind(this);
        initView();
        initData();
        addListener();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing on a destroyed
        // screen.
        dismissDialog();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        // A second call while the dialog is showing does nothing, and a screen that is finishing
        // shows nothing.
        if (!dialog.isShowing() && !isFinishing()) {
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
        Intent intent = new Intent(this, cls);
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

    /**
     * requestCode is handed back to onActivityResult so replies can be told apart.
     */
    public void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
