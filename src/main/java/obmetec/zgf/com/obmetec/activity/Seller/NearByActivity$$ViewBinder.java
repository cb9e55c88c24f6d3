/*
 * Binds NearByActivity's layout views into its fields after the base binder has bound its own, and
 * gives the right title text a debounced click handler that calls submit. unbind clears the same
 * six fields so the activity stops referencing the views. Every lookup is required, so a layout
 * missing any of these ids fails here at bind time instead of leaving a null field.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class NearByActivity$$ViewBinder<T extends NearByActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its views first, so subclass fields are filled on top of them.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gdmapview, "field 'gdmapview'");
    target.gdmapview = finder.castView(view, R.id.gdmapview, "field 'gdmapview'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'address_name'");
    target.address_name = finder.castView(view, R.id.address_name, "field 'address_name'");
    view = finder.findRequiredView(source, R.id.linear_top, "field 'linear_top'");
    target.linear_top = finder.castView(view, R.id.linear_top, "field 'linear_top'");
    view = finder.findRequiredView(source, R.id.fragmenLayout, "field 'fragmenLayout'");
    target.fragmenLayout = finder.castView(view, R.id.fragmenLayout, "field 'fragmenLayout'");
    // One view serves both a field and a click method, so the description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'submit'");
    target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
    // The listener is a ButterKnife debounced listener; it forwards the clicked view straight to
    // submit.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    // Fields are nulled after the base unbind, mirroring the order used in bind.
    super.unbind(target);

    target.gdmapview = null;
    target.address_name = null;
    target.linear_top = null;
    target.fragmenLayout = null;
    target.title_right_tv = null;
    target.img = null;
  }
}
