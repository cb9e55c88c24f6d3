/*
 * Binds a list of records to rows that show an avatar, a nickname, a time formatted by
 * DateUtils.data1 and a count. Rows only display data and have no listeners. Views are inflated
 * once and reused through a holder kept in the row's tag. Each bind rewrites every field, so a
 * recycled row shows the current record.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.TuiGuangBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class TuiGuangAdapter extends BaseAdapter {
    private List<TuiGuangBean.ResultBean.ListBean> stringList = new ArrayList<>();
    private Context context;


    public TuiGuangAdapter(Context context, List<TuiGuangBean.ResultBean.ListBean> list) {
        this.context = context;
        this.stringList = list;

    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentListHolder holder;
        if (convertView == null) {
            holder = new CommentListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tuiguang, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.size = (TextView) convertView.findViewById(R.id.size);
            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }

        String c_head = stringList.get(position).getHeadImage();
        // The relative avatar path is appended to a fixed server prefix, and mo_head is passed as
        // the drawable argument.
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + c_head, holder.circle_head, R.drawable.mo_head);

        String name = "";
        String addTime = "";
        int mcount = 0;

        // A null nickname or time becomes an empty string before formatting and display.
        if (stringList.get(position).getNickName() == null) {
            name = "";
        } else {
            name = stringList.get(position).getNickName();
        }

        if (stringList.get(position).getAddTime() == null) {
            addTime = "";
        } else {
            // Here the added time is used directly as a String, with no conversion.
            addTime = stringList.get(position).getAddTime();
        }
        mcount = stringList.get(position).getMcount();

        // This adapter formats the time with DateUtils.data1, while the others in this package use
        // data or data2.
        String time = DateUtils.data1(addTime);
        // The count is turned into text first, because an int passed to setText is read as a
        // string resource id.
        holder.size.setText(mcount+"");
        holder.time.setText(time+"");
        holder.name.setText( name+"");

        return convertView;
    }

    class CommentListHolder {
        CircleImageView circle_head;
        TextView time;
        TextView name;
        TextView size;
    }


}
