/*
 * Binds the BuyDianDetails screen's views to its fields and click handlers, after the parent
 * binder has bound whatever the base activity declares. bind finds each view by resource id in the
 * source, casts it to the field's type and stores it on the target. For seven ids it also attaches
 * a debounced click listener that passes the clicked view to a method on the target. unbind calls
 * the parent first and then nulls every field that bind set, so the activity keeps no view
 * references. bind must run before any of the target's handlers read these fields.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

/**
 * The type bound lets a subclass of BuyDianDetails reuse these bindings. The target parameter is
 * final because the anonymous listeners below capture it.
 */
public class BuyDianDetails$$ViewBinder<T extends BuyDianDetails> extends WLActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the inflated layout. The quoted description
   * is the text that failure reports, which names the field and, where there is one, the handler.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so base-class fields are set before any handler bound here
    // can fire.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each castView call converts the view found on the line
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
    view = finder.findRequiredView(source, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    target.home_vp_yuandian_ll = finder.castView(view, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.common_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'title_middle_tv'");
    target.title_middle_tv = finder.castView(view, R.id.title_middle_tv, "field 'title_middle_tv'");
    // This checkbox both fills a field and gets a listener, which is why its description names the
    // field and the method 'Collection'.
    view = finder.findRequiredView(source, R.id.title_right_checkbox, "field 'title_right_checkbox' and method 'Collection'");
    target.title_right_checkbox = finder.castView(view, R.id.title_right_checkbox, "field 'title_right_checkbox'");
    // The debouncing listener ignores a click that arrives before the previous one has been let
    // through on the main thread. A quick double tap on the collect checkbox therefore calls
    // Collection once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view, passed on unchanged.
          target.Collection(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_size, "field 'img_size'");
    target.img_size = finder.castView(view, R.id.img_size, "field 'img_size'");
    // The pay button is stored and also routed to pay, which checks login and ownership before
    // opening payment.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.pay(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tv_jianjie'");
    target.tv_jianjie = finder.castView(view, R.id.tv_jianjie, "field 'tv_jianjie'");
    view = finder.findRequiredView(source, R.id.comment_size, "field 'comment_size'");
    target.comment_size = finder.castView(view, R.id.comment_size, "field 'comment_size'");
    // The phone icon is routed to kefu, which shows a confirm dialog before opening the dialer.
    view = finder.findRequiredView(source, R.id.call_phone, "field 'call_phone' and method 'kefu'");
    target.call_phone = finder.castView(view, R.id.call_phone, "field 'call_phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.kefu(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.danshu, "field 'danshu'");
    target.danshu = finder.castView(view, R.id.danshu, "field 'danshu'");
    // The recommend badge is routed to TuiJian. Whether it is visible is decided in initView from
    // the intent extras.
    view = finder.findRequiredView(source, R.id.tv_tuijian, "field 'tv_tuijian' and method 'TuiJian'");
    target.tv_tuijian = finder.castView(view, R.id.tv_tuijian, "field 'tv_tuijian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.TuiJian(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.juli, "field 'juli'");
    target.juli = finder.castView(view, R.id.juli, "field 'juli'");
    view = finder.findRequiredView(source, R.id.tv_chengjiaodan, "field 'tv_chengjiaodan'");
    target.tv_chengjiaodan = finder.castView(view, R.id.tv_chengjiaodan, "field 'tv_chengjiaodan'");
    view = finder.findRequiredView(source, R.id.tv_rangli, "field 'tv_rangli'");
    target.tv_rangli = finder.castView(view, R.id.tv_rangli, "field 'tv_rangli'");
    view = finder.findRequiredView(source, R.id.tv_fanli, "field 'tv_fanli'");
    target.tv_fanli = finder.castView(view, R.id.tv_fanli, "field 'tv_fanli'");
    view = finder.findRequiredView(source, R.id.img_v, "field 'img_v'");
    target.img_v = finder.castView(view, R.id.img_v, "field 'img_v'");
    // The QR code row is routed to erWeiMa, which builds the image address from the last detail
    // response.
    view = finder.findRequiredView(source, R.id.linear_erweima, "field 'linear_erweima' and method 'erWeiMa'");
    target.linear_erweima = finder.castView(view, R.id.linear_erweima, "field 'linear_erweima'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.erWeiMa(p0);
        }
      });
    // linear_address and linear_comment are looked up only to attach handlers. No field holds
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linear_address, "method 'toAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toAddress(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_comment, "method 'toComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toComment(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The listeners stay on the views, which are dropped
   * together with the layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // The fields are cleared in the same order bind set them, which makes the two lists easy to
    // compare when a binding is added or removed.
    target.scrollView = null;
    target.vp_banner = null;
    target.home_vp_yuandian_ll = null;
    target.listView = null;
    target.title_middle_tv = null;
    target.title_right_checkbox = null;
    target.img_size = null;
    target.tv_pay = null;
    target.starBar = null;
    target.tv_name = null;
    target.address = null;
    target.tv_jianjie = null;
    target.comment_size = null;
    target.call_phone = null;
    target.danshu = null;
    target.tv_tuijian = null;
    target.juli = null;
    target.tv_chengjiaodan = null;
    target.tv_rangli = null;
    target.tv_fanli = null;
    target.img_v = null;
    target.linear_erweima = null;
  }
}
