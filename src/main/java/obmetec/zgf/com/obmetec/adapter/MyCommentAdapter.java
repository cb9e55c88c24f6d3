/*
 * Binds a list of comment records to rows that show the commenter's avatar, nickname and time, the
 * comment text, a star rating, and the shop's image, name, address and distance, plus a grid of
 * the comment's images. Each inflated row owns one GridViewAdapter, which is created with this
 * adapter as its click listener and kept in the grid's tag while the row is recycled. On each bind
 * the grid adapter gets that row's images and position. onItemImageClick passes the row and image
 * positions on to the MyConmmentLister given to the constructor.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.DianCommentListBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.StarBar;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class MyCommentAdapter extends BaseAdapter implements GridViewAdapter.MyOnClickListener {
    private List<DianCommentListBean.ResultBean.ListBean> stringList = new ArrayList<>();
    private Context context;
    MyConmmentLister lister;
    /**
     * Receives image taps, with groupPosition as the comment row and childPosition as the image
     * within that row's grid.
     */
    public interface MyConmmentLister{
        void onCommentImageClick(View v,int groupPosition,int childPosition);
    }



    public MyCommentAdapter(Context context, List<DianCommentListBean.ResultBean.ListBean> list, MyConmmentLister lister) {
        this.context = context;
        this.stringList = list;
        // A null lister is allowed; image taps are then ignored.
        this.lister=lister;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_comment, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.comment_name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.comment_content = (TextView) convertView.findViewById(R.id.comment_content);
            holder.dian_name = (TextView) convertView.findViewById(R.id.dian_name);
            holder.dian_content = (TextView) convertView.findViewById(R.id.dian_content);
            holder.juli = (TextView) convertView.findViewById(R.id.juli);
            holder.starBar = (StarBar) convertView.findViewById(R.id.starBar);
            holder.dian_head=(ImageView) convertView.findViewById(R.id.dian_head);
            holder.gridView=(GridView) convertView.findViewById(R.id.gridView);

            // One grid adapter per inflated row, stored in the grid's tag so that a recycled row
            // reuses it instead of building a new one.
            GridViewAdapter adapter = new GridViewAdapter(this, context);
            holder.gridView.setTag(adapter);

            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }

        String c_head = stringList.get(position).getHeadImage();
        // Both images append a relative path to a fixed server prefix; the avatar passes mo_head
        // and the shop image passes mo_dian as the drawable argument.
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + c_head, holder.circle_head, R.drawable.mo_head);

        String d_head = stringList.get(position).getShopImgs();
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + d_head, holder.dian_head, R.drawable.mo_dian);

        String name = "";
        int starbar = 0;
        String time = "";
        String c_content = "";
        String dian_name = "";
        String d_content = "";
        String juli = "";

        // Each nullable text field falls back to an empty string before it reaches a label, and
        // the time is then reformatted by DateUtils.data.
        if (stringList.get(position).getNickName() == null) {
            name = "";
        } else {
            name = stringList.get(position).getNickName();
        }
        // The star value is passed to the StarBar unchanged.
        starbar = stringList.get(position).getStar();

        if (stringList.get(position).getAddTime() == null) {
            time = "";
        } else {
            time = stringList.get(position).getAddTime() + "";
        }

        if (stringList.get(position).getContent() == null) {
            c_content = "";
        } else {
            c_content = stringList.get(position).getContent()+"";
        }

        if (stringList.get(position).getShopName() == null) {
            dian_name = "";
        } else {
            dian_name = stringList.get(position).getShopName()+"";
        }

        if (stringList.get(position).getAddress() == null) {
            d_content = "";
        } else {
            d_content = stringList.get(position).getAddress()+"";
        }
        if (stringList.get(position).getDistance() == null) {
            juli = "";
        } else {
            juli = stringList.get(position).getDistance()+"";
        }

        time = DateUtils.data(time);

        holder.comment_name.setText( name);
        holder.comment_content.setText( c_content);
        holder.time.setText( time);
        holder.dian_name.setText( dian_name);
        holder.dian_content.setText( d_content);
        // The unit is appended to the distance text, so a distance of 2.5 shows as 2.5KM and an
        // empty one shows only KM.
        holder.juli.setText( juli+"KM");
        holder.starBar.setStarMark(starbar);

        // The adapter is read back from the grid's tag, where it was put when the row was
        // inflated. It is given the row's position so that its image taps report which comment
        // they belong to.
        final GridViewAdapter adapter = (GridViewAdapter) holder.gridView.getTag();
        holder.gridView.setAdapter(adapter);
        adapter.setDataSource(stringList.get(position).getImages());
        adapter.setGroupPosition(position);

        return convertView;
    }

    class CommentListHolder {
        CircleImageView circle_head;
        TextView comment_name;
        TextView time;
        TextView comment_content;
        TextView dian_name;
        TextView dian_content;
        TextView juli;
        StarBar starBar;
        ImageView dian_head;
        GridView gridView;
    }

    /**
     * The GridViewAdapter.MyOnClickListener callback; it forwards the positions unchanged and does
     * nothing when no lister was given.
     */
    @Override
    public void onItemImageClick(View v, int groupPostion, int childPosition) {
        if (lister != null) {
            lister.onCommentImageClick(v, groupPostion, childPosition);
        }
    }
}
