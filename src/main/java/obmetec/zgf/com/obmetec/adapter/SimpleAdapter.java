/*
 * Category grid adapter: each cell shows a category name through TextRowAdapter, and a tap opens
 * SearchResultActivity for that category.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.activity.bug.SearchResultActivity;

/**
 * Shop category grid cell; a tap lists the shops of that category.
 */
public class SimpleAdapter extends TextRowAdapter<HomeBean.ResultBean.ShopTypeListBean> {

    public SimpleAdapter(Context context, List<HomeBean.ResultBean.ShopTypeListBean> list) {
        super(list);
    }

    @Override
    protected String text(HomeBean.ResultBean.ShopTypeListBean item) {
        return item.getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates or reuses the row and sets its text; this override only adds the
        // click handler.
        View view = super.getView(position, convertView, parent);
        final HomeBean.ResultBean.ShopTypeListBean bean = list.get(position);
        // The handler is set on every bind, so a recycled cell drops the handler of its old
        // category.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SearchResultActivity.class);
                intent.putExtra("type", "type");
                intent.putExtra("name", bean.getName());
                // The uid is sent as a string by concatenation, alongside the fixed type extra and
                // the name.
                intent.putExtra("id", "" + bean.getUid());
                v.getContext().startActivity(intent);
            }
        });
        return view;
    }
}
