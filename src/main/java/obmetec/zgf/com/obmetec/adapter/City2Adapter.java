/*
 * Shows each county bean as one text row, with TextRowAdapter displaying getCountyName().
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;

import java.util.List;

import obmetec.zgf.com.obmetec.Bean.BeanGetCountyByCityId;

/**
 * County list: one row per county name.
 */
public class City2Adapter extends TextRowAdapter<BeanGetCountyByCityId.ResultBean> {

    /**
     * The context is not used; rows inflate from the parent view's context.
     */
    public City2Adapter(Context context, List<BeanGetCountyByCityId.ResultBean> list) {
        super(list);
    }

    @Override
    protected String text(BeanGetCountyByCityId.ResultBean item) {
        return item.getCountyName();
    }
}
