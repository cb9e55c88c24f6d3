/*
 * Binds a caller-owned list of GuanZhuBean results to item_guanzhu rows showing a head image,
 * nickname, formatted add time and a follow-toggle label. The label reflects each item's type
 * flag. Tapping it only passes the row position to GuanZhuLister, so the host must change the flag
 * and refresh the list before the label switches. Tapping the head opens MineMainActivity for that
 * person.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.GuanZhuBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Mine.MineMainActivity;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class GuanZhuAdapter extends BaseAdapter {
    private List<GuanZhuBean.ResultBean> stringList = new ArrayList<>();
    private Context context;
    GuanZhuLister lister;

    /**
     * Keeps the given list itself rather than a copy, so the host's updates to it show after
     * notifyDataSetChanged; the lister is later called without a null check, so it must be
     * non-null once the button can be tapped.
     */
    public GuanZhuAdapter(Context context, List<GuanZhuBean.ResultBean> list, GuanZhuLister lister) {
        this.context = context;
        stringList = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_guanzhu, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.tv_guanzhu = (TextView) convertView.findViewById(R.id.tv_guanzhu);
            holder.name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.content = (TextView) convertView.findViewById(R.id.comment_content);
            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }
        String c_head = stringList.get(position).getHeadImage();
        // The head image path is appended to the server base, with mo_head as ImageUtil's
        // fallback.
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + c_head, holder.circle_head, R.drawable.mo_head);
        String name;
        if (stringList.get(position).getNickName() == null) {
            name = "";
        } else {
            name = stringList.get(position).getNickName();
        }
        String time;
        if (stringList.get(position).getAddTime() == null) {
            time = "";
        } else {
            time = stringList.get(position).getAddTime();
        }
        // A null add time becomes "" before DateUtils.data formats it, and the result fills the
        // content text rather than a separate time view.
        time = DateUtils.data(time);
        holder.content.setText(time + "");
        holder.name.setText(name + "");
        // type true shows 取消关注 (unfollow) and false shows 关注 (follow).
        if (stringList.get(position).getType()) {
            holder.tv_guanzhu.setText("取消关注");
        } else {
            holder.tv_guanzhu.setText("关注");
        }

        // A new listener on each bind captures the current position; lister.GuanZhu receives only
        // that index.
        holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lister.GuanZhu(position);
            }
        });
        holder.circle_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineMainActivity.class);
                Bundle bundle = new Bundle();
                // Passes the person id prefixed with "m_" under access_id, the same key and form
                // DongTaiContentAdapter uses to open a profile.
                bundle.putString("access_id", "m_" + stringList.get(position).getPeople());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Row view cache kept in the row's tag; name and content are the comment_name and
     * comment_content views.
     */
    class CommentListHolder {
        CircleImageView circle_head;
        TextView name, content;
        TextView tv_guanzhu;
    }

    public interface GuanZhuLister {
        void GuanZhu(int position);
    }
}
