/*
 * Binds a list of system messages to the item_message row layout: a fixed name label, the message
 * title as the body line, the formatted time, and a red dot for messages not yet read. The read
 * flag is turned into a string, and only the value 1 hides the dot. There are no click handlers.
 * Views are cached in a holder in the row's tag, and every bind resets the texts and the dot.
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

import obmetec.zgf.com.obmetec.Bean.XTMessageBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class XTMessageAdapter extends BaseAdapter {
    private List<XTMessageBean.ResultBean> stringList = new ArrayList<>();
    private Context context;

    public XTMessageAdapter(Context context, List<XTMessageBean.ResultBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListHolder holder;
        if (convertView == null) {
            holder = new CommentListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.content = (TextView) convertView.findViewById(R.id.comment_content);
            holder.red_dian = (ImageView) convertView.findViewById(R.id.red_dian);

            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }

        String title = "";
        String time = "";
        String content = "";

        // Null title, time and content each become an empty string; the time is then reformatted
        // by DateUtils.data.
        if (stringList.get(position).getTitle() == null) {
            title = "";
        } else {
            title = stringList.get(position).getTitle();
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
        // Every row shows the same fixed label as its name, and the body line shows the message
        // title.
        holder.name.setText("系统消息");
        holder.content.setText(title + "");

        String isread = "";
        // The flag is made into a string so the check below does not depend on its type: 1 or "1"
        // hides the dot, while 0, null or any other value shows it.
        if (stringList.get(position).getIsread() == null) {
            isread = "";
        } else {
            isread = stringList.get(position).getIsread() + "";
        }

        // Visibility is set in both branches because a recycled row may arrive with the dot hidden
        // by an earlier read message.
        if ("1".equals(isread)) {
            holder.red_dian.setVisibility(View.GONE);
        } else {
            holder.red_dian.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views in its tag, so they are looked up once per inflated row.
     */
    class CommentListHolder {
        CircleImageView circle_head;
        TextView time;
        TextView name;
        TextView content;
        ImageView red_dian;
    }


}
