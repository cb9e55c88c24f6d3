package obmetec.zgf.com.obmetec.adapter;

import java.util.List;

/**
 * Shop type names of the type picker dialog, one row each.
 */
public class MySelectRoleListViewAdapter extends TextRowAdapter<String> {

    /**
     * Row text is String.valueOf of each entry, so a null entry shows "null".
     */
    public MySelectRoleListViewAdapter(List<String> list) {
        super(list);
    }
}
