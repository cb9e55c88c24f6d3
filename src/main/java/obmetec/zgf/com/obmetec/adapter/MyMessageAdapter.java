/*
 * Binds a list of message records to rows that show the sender's avatar, nickname, time and
 * message text, each with a delete button. Nothing is deleted here: a tap passes the row position
 * to the MyPinglunLister given to the constructor, and the owner removes the item and refreshes
 * the list. Null text fields are shown as empty strings, and the time string is reformatted by
 * DateUtils.data.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.MyMessageBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class MyMessageAdapter extends BaseAdapter {
    private List<MyMessageBean.ResultBean> stringList = new ArrayList<>();
    private Context context;
    MyPinglunLister lister;

    /**
     * Implemented by the owner to delete the message at the given position in the adapter's list.
     */
    public interface MyPinglunLister {
        void delete(int pos);
    }

    public MyMessageAdapter(Context context, List<MyMessageBean.ResultBean> list, MyPinglunLister lister) {
        this.context = context;
        this.stringList = list;
        // A delete tap calls this lister directly, so it must be non-null whenever delete buttons
        // can be tapped.
        this.lister = lister;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.content = (TextView) convertView.findViewById(R.id.comment_content);
            holder.delete_img = (ImageView) convertView.findViewById(R.id.delete_img);

            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }

        String c_head = stringList.get(position).getHeadImage();
        // The relative avatar path is appended to a fixed server prefix, and mo_head is passed as
        // the drawable argument.
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + c_head, holder.circle_head, R.drawable.mo_head);

        String name = "";
        String time = "";
        String content = "";

        // Null fields become empty strings, so no label shows the text null.
        if (stringList.get(position).getNickName() == null) {
            name = "";
        } else {
            name = stringList.get(position).getNickName();
        }

        if (stringList.get(position).getAddTime() == null) {
            time = "";
        } else {
            time = stringList.get(position).getAddTime() + "";
        }

        if (stringList.get(position).getContent() == null) {
            content = "";
        } else {
            content = stringList.get(position).getContent();
        }

        time = DateUtils.data(time);
        holder.time.setText(time + "");
        holder.name.setText(name + "");
        holder.content.setText(content + "");

        // Set on every bind so that a recycled row reports the position it shows now; position is
        // final so the listener can capture it.
        holder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lister.delete(position);
            }
        });


        return convertView;
    }

    /**
     * Holds the looked-up child views and is stored in the row's tag.
     */
    class CommentListHolder {
        CircleImageView circle_head;
        TextView time;
        TextView name;
        TextView content;
        ImageView delete_img;
    }


}
