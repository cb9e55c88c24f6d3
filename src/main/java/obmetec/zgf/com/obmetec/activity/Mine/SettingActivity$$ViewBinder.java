/*
 * Connects six rows of the settings screen to handlers on a SettingActivity. For each id, bind
 * finds the required view and installs a debounced click listener that passes the clicked view to
 * the matching method. No fields are bound, so unbind only calls the parent binder.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If this id is missing from the layout, the lookup fails through ButterKnife with the quoted
    // method description.
    view = finder.findRequiredView(source, R.id.about_we, "method 'AboutWe'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.AboutWe(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuwuxieyi, "method 'FuWuXieYi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.FuWuXieYi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yijian_fankui, "method 'YiJianFanKui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.YiJianFanKui(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_password, "method 'ModifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ModifyPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.binding_acount, "method 'BindingAcount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.BindingAcount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_login, "method 'ExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ExitLogin(p0);
      }
    });
  }

  /**
   * There is nothing to clear, because bind stored no views on the target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
