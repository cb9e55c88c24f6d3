/*
 * Shows a list of image paths as square thumbnails and reports taps on them, together with the
 * outer row's position, to a MyOnClickListener. One instance lives in each outer row's grid tag
 * and is reused across rebinds: setDataSource replaces its own copy of the paths, and
 * setGroupPosition names the row that taps belong to. Thumbnail size is derived from the display
 * width when a cell is first inflated.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;

public class GridViewAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * The adapter's own list, filled by copying in setDataSource, so later changes to the caller's
     * list do not show here.
     */
    private List<String> dataSource = new ArrayList<>();
    private Context context;
    private MyOnClickListener listener;

    public GridViewAdapter(MyOnClickListener listener, Context context) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * A null list is ignored and the current paths stay; otherwise the paths are replaced and the
     * grid is refreshed.
     */
    public void setDataSource(List<String> data) {
        if (data != null) {
            dataSource.clear();
            dataSource.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_img, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Fits three cells across with margins: on a 1080-pixel-wide display, (1080-40)/3-20
            // is 346-20 = 326 pixels for both width and height, using integer division.
            int imgViewW = UIUtils.getDisplayWidth(parent.getContext());
            imgViewW = (imgViewW-40)/3 - 20;
            ViewGroup.LayoutParams para = holder.itemImg.getLayoutParams();
            para.height = imgViewW;
            para.width = imgViewW;
            holder.itemImg.setLayoutParams(para);
            holder.itemImg.setOnClickListener(this);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       ImageUtil.ShowImageCrop(context, "http://203.0.113.10:80/promotion" + dataSource.get(position),holder.itemImg,R.drawable.mo_dian);
        holder.itemImg.setTag(R.id.glide_tag_id, position);
        // This listener replaces the one set at inflation and captures this call's position;
        // groupPosition is read when the tap happens, so it is whichever row last called
        // setGroupPosition.
        holder.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemImageClick(view, groupPosition, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Reads the position from the view's plain tag and returns without reporting when that tag is
     * missing or not an Integer.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() == null || !(v.getTag() instanceof Integer)) {
            return;
        }
        int position = (int) v.getTag();
        if (listener != null) {
            listener.onItemImageClick(v, groupPosition, position);
        }
    }

    private int groupPosition;
    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public interface MyOnClickListener {
        void onItemImageClick(View view, int groupPosition, int position);
    }

    static class ViewHolder {
        @Bind(R.id.item_img)
        ImageView itemImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
