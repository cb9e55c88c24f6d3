/*
 * Fills a GridViewAdapter.ViewHolder's itemImg with the item_img view found in the source, which
 * ButterKnife requires to exist, and clears that reference again in unbind.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.view.View;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;

public class GridViewAdapter$ViewHolder$$ViewBinder<T extends GridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
  }

  @Override public void unbind(T target) {
    target.itemImg = null;
  }
}
