/*
 * Connects AssessActivity's annotated view fields and click handlers to the views of its layout,
 * and later releases them. bind runs the parent binder first. It then looks up each id in source
 * and casts it into the matching field on target. For clickable ids it also installs a listener
 * that forwards to the target's handler. unbind reverses only the field part, so the fields are
 * usable between bind and unbind and null again afterwards.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class AssessActivity$$ViewBinder<T extends AssessActivity> extends WLActivity$$ViewBinder<T> {
  /**
   * Each id is resolved once. The description string only labels the field or method in the error
   * raised when the id is absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound before this screen's, so the base screen's views are ready when
    // these are set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView is used for every id, so a layout missing any of them makes binding fail
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content, "field 'contentText'");
    // One lookup serves both the field and the click handler, so the view stored in iv_photo1 is
    // the one that calls clickPhoto1.
    view = finder.findRequiredView(source, R.id.iv_photo1, "field 'iv_photo1' and method 'clickPhoto1'");
    target.iv_photo1 = finder.castView(view, R.id.iv_photo1, "field 'iv_photo1'");
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPhoto1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo2, "field 'iv_photo2' and method 'clickPhoto2'");
    target.iv_photo2 = finder.castView(view, R.id.iv_photo2, "field 'iv_photo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPhoto2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo3, "field 'iv_photo3' and method 'clickPhoto3'");
    target.iv_photo3 = finder.castView(view, R.id.iv_photo3, "field 'iv_photo3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPhoto3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close1, "field 'imgclose1' and method 'deleteImg1'");
    target.imgclose1 = finder.castView(view, R.id.iv_close1, "field 'imgclose1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImg1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close2, "field 'imgclose2' and method 'deleteImg2'");
    target.imgclose2 = finder.castView(view, R.id.iv_close2, "field 'imgclose2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImg2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close3, "field 'imgclose3' and method 'deleteImg3'");
    target.imgclose3 = finder.castView(view, R.id.iv_close3, "field 'imgclose3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImg3(p0);
      }
    });
    // The three photo containers get fields only. AssessActivity reads their visibility to tell
    // which slots hold a photo.
    view = finder.findRequiredView(source, R.id.pic1, "field 'pic1'");
    target.pic1 = finder.castView(view, R.id.pic1, "field 'pic1'");
    view = finder.findRequiredView(source, R.id.pic2, "field 'pic2'");
    target.pic2 = finder.castView(view, R.id.pic2, "field 'pic2'");
    view = finder.findRequiredView(source, R.id.pic3, "field 'pic3'");
    target.pic3 = finder.castView(view, R.id.pic3, "field 'pic3'");
    view = finder.findRequiredView(source, R.id.iv_photo4, "field 'iv_photo4' and method 'clickPhoto4'");
    target.iv_photo4 = finder.castView(view, R.id.iv_photo4, "field 'iv_photo4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPhoto4(p0);
      }
    });
    // The title-bar action gets a click handler but no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.title_right_tv, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields are nulled here. Listeners set in bind stay on the views and still reach target
    // through them.
    target.starBar = null;
    target.contentText = null;
    target.iv_photo1 = null;
    target.iv_photo2 = null;
    target.iv_photo3 = null;
    target.imgclose1 = null;
    target.imgclose2 = null;
    target.imgclose3 = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.iv_photo4 = null;
  }
}
