/*
 * Binds the image viewer screen. After the WLActivity binder runs, bind stores the title text and
 * the PhotoView in text and img. It then attaches debouncing listeners that pass the tapped view
 * to back for title_back and to save for the save button. unbind clears only the two fields; the
 * buttons have no field.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class ImageView2Activity$$ViewBinder<T extends ImageView2Activity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image, "field 'img'");
    target.img = finder.castView(view, R.id.image, "field 'img'");
    // This lookup fills no field; the view is used only to attach the listener.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.save(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.text = null;
    target.img = null;
  }
}
