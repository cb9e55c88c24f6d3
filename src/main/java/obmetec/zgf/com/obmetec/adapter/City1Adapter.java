/*
 * Shows each city bean as one text row, with TextRowAdapter displaying getCityName().
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;

import java.util.List;

import obmetec.zgf.com.obmetec.Bean.BeanGetCityByProId;

/**
 * City list: one row per city name.
 */
public class City1Adapter extends TextRowAdapter<BeanGetCityByProId.ResultBean> {

    /**
     * The context is not used; rows inflate from the parent view's context.
     */
    public City1Adapter(Context context, List<BeanGetCityByProId.ResultBean> list) {
        super(list);
    }

    @Override
    protected String text(BeanGetCityByProId.ResultBean item) {
        return item.getCityName();
    }
}
