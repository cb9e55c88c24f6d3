/*
 * Grid adapter over a list of image paths, where each row shows the image with a delete button.
 * Paths that start with http load as URLs and all others load as local files. A delete tap reports
 * the row position to the caller's listener, which is responsible for changing the list.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;

/**
 * Picked images (local file paths or http URLs), each with a delete button.
 */
public class TupianAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;
    private OnMyTupianDeleteClickListener listener;

    public TupianAdapter(Context context, ArrayList<String> list, OnMyTupianDeleteClickListener listener) {
        this.context = context;
        // Kept by reference, so the caller removes the entry and then calls notifyDataSetChanged.
        this.list = list;
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tupian, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.tupian_img);
        String path = list.get(position);
        // The prefix test also matches https; any other path, such as an absolute file path, goes
        // to ShowImageFile.
        if (path.startsWith("http")) {
            ImageUtil.ShowImageFit(context, path, img);
        } else {
            ImageUtil.ShowImageFile(context, new File(path), img);
        }
        // Replaced on every bind, so a recycled row reports its current position rather than the
        // one it was first made for.
        convertView.findViewById(R.id.tupian_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMyTupianDeleteClick(v, position);
            }
        });
        return convertView;
    }

    public interface OnMyTupianDeleteClickListener {
        void onMyTupianDeleteClick(View v, int position);
    }
}
