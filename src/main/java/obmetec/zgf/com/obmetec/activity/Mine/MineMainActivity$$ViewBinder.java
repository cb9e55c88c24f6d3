package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;
import obmetec.zgf.com.obmetec.utils.CircleImageView;

public class MineMainActivity$$ViewBinder<T extends MineMainActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails with the quoted description when the layout lacks that id,
    // before castView gives the view the field's type.
    view = finder.findRequiredView(source, R.id.tuiguang_size, "field 'tuiguang_size'");
    target.tuiguang_size = finder.castView(view, R.id.tuiguang_size, "field 'tuiguang_size'");
    view = finder.findRequiredView(source, R.id.goumai_size, "field 'goumai_size'");
    target.goumai_size = finder.castView(view, R.id.goumai_size, "field 'goumai_size'");
    view = finder.findRequiredView(source, R.id.chushou_size, "field 'chushou_size'");
    target.chushou_size = finder.castView(view, R.id.chushou_size, "field 'chushou_size'");
    view = finder.findRequiredView(source, R.id.circle_head, "field 'circle_head'");
    target.circle_head = finder.castView(view, R.id.circle_head, "field 'circle_head'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    // One lookup serves both the field and its click handler; DebouncingOnClickListener ignores
    // clicks that come too quickly after one another, so a fast double tap does not send two
    // follow requests.
    view = finder.findRequiredView(source, R.id.title_right0, "field 'title_right0' and method 'GuanZhu'");
    target.title_right0 = finder.castView(view, R.id.title_right0, "field 'title_right0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.GuanZhu(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toDongtai, "field 'toDongtai' and method 'toDongTai'");
    target.toDongtai = finder.castView(view, R.id.toDongtai, "field 'toDongtai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toDongTai(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_bg, "field 'mine_bg'");
    target.mine_bg = finder.castView(view, R.id.mine_bg, "field 'mine_bg'");
    // The back button is only used for its click, so no field is set.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; title_back never had a field.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tuiguang_size = null;
    target.goumai_size = null;
    target.chushou_size = null;
    target.circle_head = null;
    target.user_name = null;
    target.title_right0 = null;
    target.toDongtai = null;
    target.mine_bg = null;
  }
}
