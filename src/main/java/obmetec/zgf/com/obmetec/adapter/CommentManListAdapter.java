/*
 * Binds a list of shops into rows showing a head image, name, distance, address and a star rating
 * drawn both as a star bar and as text. getView inflates a row once, stores a CommentListHolder as
 * its tag, and on each bind refills every view from the item at that position. Rows carry no click
 * handling.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.DianListBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.StarBar;
import obmetec.zgf.com.obmetec.utils.CircleImageView;

public class CommentManListAdapter extends BaseAdapter {
    private Context context;
    private List<DianListBean.ResultBean> stringList = new ArrayList<>();

    public CommentManListAdapter(Context context, List<DianListBean.ResultBean> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        // The list is the caller's own object, so size follows whatever the caller has put in it.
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

        CommentListHolder holder = null;
        if (convertView == null) {
            holder = new CommentListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_man_list, null);

            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.comment_time = (TextView) convertView.findViewById(R.id.time);
            holder.comment_name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.tv_starbar = (TextView) convertView.findViewById(R.id.tv_starbar);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.starBar = (StarBar) convertView.findViewById(R.id.starBar);
            holder.img_v = (ImageView) convertView.findViewById(R.id.img_v);
            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }
        // Both branches set visibility so a recycled row does not keep the badge state of its
        // previous item.
        if (stringList.get(position).getShopState() == true){
            holder.img_v.setVisibility(View.VISIBLE);
        }else {
            holder.img_v.setVisibility(View.GONE);
        }
        // The image is loaded only when one is given; otherwise the row shows the default head, so
        // a recycled row does not keep the previous row's picture.
        String img = stringList.get(position).getImages()==null?"":stringList.get(position).getImages();
        if (!img.equals("")){
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + img, holder.circle_head, R.drawable.mo_head);
        } else {
            // Cancelling the pending Picasso load for this view stops a slow load started for the
            // previous item from later replacing the default head.
            Picasso.with(context).cancelRequest(holder.circle_head);
            holder.circle_head.setImageResource(R.drawable.mo_head);
        }


        String distance = stringList.get(position).getDistance()==null?"":stringList.get(position).getDistance();
        String name = stringList.get(position).getName()==null?"":stringList.get(position).getName();
        // The cast drops the fraction, so a star value of 4.7 shows 4 stars on the bar and 4 in
        // the text.
        int fen = (int) stringList.get(position).getStar();
        String address = stringList.get(position).getAddress()==null?"":stringList.get(position).getAddress();

        // The distance goes into the view with id time, followed by a KM suffix; a null distance
        // shows only "KM".
        holder.comment_time.setText(distance + "KM");
        holder.comment_name.setText(name);
        holder.address.setText(address);
        holder.starBar.setStarMark(fen);
        // Concatenation gives a String, avoiding setText(int), which would look up a resource id.
        holder.tv_starbar.setText(fen + "分");


        return convertView;
    }
    /**
     * Holds the views found once per inflated row and stored as its tag.
     */
    class CommentListHolder {
        CircleImageView circle_head;
        TextView comment_name;
        TextView comment_time;
        TextView tv_starbar;
        TextView address;
        StarBar starBar;
        ImageView img_v;
    }
}
