/*
 * Connects the views of the add-V application screen to the fields of an ApplyAddVActivity and
 * routes their clicks to its handlers. bind runs the parent binder first. For each id it then
 * looks the view up in source, casts it to the field's type and stores it on target. The two date
 * views share selectTime, the submit text calls confirm and the licence image calls upLoadImg.
 * unbind clears the same fields after the parent's unbind, so the activity stops holding these
 * views.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.view.View;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class ApplyAddVActivity$$ViewBinder<T extends ApplyAddVActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so fields declared by the base activity are set before
        // this screen's own ones.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so every
        // id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_no, "field 'etNo'");
        target.etNo = finder.castView(view, R.id.et_no, "field 'etNo'");
        view = finder.findRequiredView(source, R.id.et_scopeOfBusiness, "field 'etScopeOfBusiness'");
        target.etScopeOfBusiness = finder.castView(view, R.id.et_scopeOfBusiness, "field 'etScopeOfBusiness'");
        view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'selectTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
        // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession.
        // It passes the clicked view on, so selectTime can tell the start date from the end date
        // by its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectTime(view);
            }
        });
        // This uses the same handler as the start date; only the view passed in differs.
        view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'selectTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectTime(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_uploadBusinessLicense, "field 'llUploadBusinessLicense'");
        target.llUploadBusinessLicense = finder.castView(view, R.id.ll_uploadBusinessLicense, "field 'llUploadBusinessLicense'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'confirm'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // confirm takes no argument, so the clicked view is not forwarded.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_businessLicense, "field 'ivBusinessLicense' and method 'upLoadImg'");
        target.ivBusinessLicense = finder.castView(view, R.id.iv_businessLicense, "field 'ivBusinessLicense'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.upLoadImg();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_businessLicense, "field 'rlBusinessLicense'");
        target.rlBusinessLicense = finder.castView(view, R.id.rl_businessLicense, "field 'rlBusinessLicense'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Every field bound above is nulled here. A field added to bind must also be cleared here.
        target.etName = null;
        target.etNo = null;
        target.etScopeOfBusiness = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llUploadBusinessLicense = null;
        target.tvSubmit = null;
        target.ivBusinessLicense = null;
        target.rlBusinessLicense = null;
    }
}
