/*
 * Base list adapter that shows each item as one TextView row, with text(item) choosing the string.
 * Subclasses override text and, if they need extra behaviour, getView.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import obmetec.zgf.com.obmetec.R;

/**
 * One line of text per item of the caller's list (kept by reference); text(item) says which.
 */
public class TextRowAdapter<T> extends BaseAdapter {
    protected List<T> list;

    public TextRowAdapter(List<T> list) {
        this.list = list;
    }

    protected String text(T item) {
        // By default this is String.valueOf, so a null item shows as the text null.
        return String.valueOf(item);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below needs the root of item_text_row to be a TextView; a reused row skips
            // inflation.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        }
        ((TextView) convertView).setText(text(list.get(position)));
        return convertView;
    }
}
