/*
 * Shows each province bean as one text row, with TextRowAdapter displaying getProvinceName().
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;

import java.util.List;

import obmetec.zgf.com.obmetec.Bean.BeanGetAllStateList;

/**
 * Province list: one row per province name.
 */
public class CityAdapter extends TextRowAdapter<BeanGetAllStateList.ResultBean> {

    /**
     * The context is not used; rows inflate from the parent view's context.
     */
    public CityAdapter(Context context, List<BeanGetAllStateList.ResultBean> list) {
        super(list);
    }

    @Override
    protected String text(BeanGetAllStateList.ResultBean item) {
        return item.getProvinceName();
    }
}
