package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;

import java.util.List;

/**
 * Sort options of the filter popup, one row each.
 */
public class ShaiXuanAdapter extends TextRowAdapter<String> {

    /**
     * Each row shows the string itself. The list is held by reference.
     */
    public ShaiXuanAdapter(Context context, List<String> list) {
        super(list);
    }
}
