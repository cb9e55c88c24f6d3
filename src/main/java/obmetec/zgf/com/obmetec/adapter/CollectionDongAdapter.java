/*
 * Binds a list of collected shop reviews into rows, each showing the reviewer, the shop, distance,
 * time, like and comment counts, a photo grid and a collect checkbox. getView reuses rows through
 * a view holder, and each inflated row owns one GridViewAdapter that is kept as the grid's tag and
 * rebound to the current item's images and position. Taps on the shop name or shop strip open
 * BuyDianDetails, and a tap on the row opens BugCommentDetails. Collect-checkbox taps and grid
 * image taps are not handled here but passed to the colletionLister by position. Grid image taps
 * reach this adapter through onItemImageClick, because it is the grid adapter's listener.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CollectionDongBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.bug.BugCommentDetails;
import obmetec.zgf.com.obmetec.activity.bug.BuyDianDetails;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;
import obmetec.zgf.com.obmetec.utils.MyGridView;
import obmetec.zgf.com.obmetec.viewHolder.BuyContentListViewHolder;

public class CollectionDongAdapter extends BaseAdapter implements GridViewAdapter.MyOnClickListener{

    private Context context;
    /**
     * The empty list is replaced by the constructor, which keeps the caller's list itself, so
     * changes the caller makes to it show after notifyDataSetChanged.
     */
    private List<CollectionDongBean.ResultBean> stringList = new ArrayList<>();
   /**
    * Receives collect taps and grid image taps; onItemImageClick skips forwarding when it is null.
    */
   colletionLister lister;
    public CollectionDongAdapter(Context context, List<CollectionDongBean.ResultBean> stringList, colletionLister lister) {
        this.context = context;
        this.stringList = stringList;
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
        // The position is used as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {

        BuyContentListViewHolder holder = null;
        if (convertView == null) {
            holder = new BuyContentListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_content, null);

            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            holder.dian_head = (ImageView) convertView.findViewById(R.id.dian_head);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.tv_dianpu_name = (TextView) convertView.findViewById(R.id.tv_dianpu_name);
            holder.into_dianpu = (TextView) convertView.findViewById(R.id.into_dianpu);
            holder.dianpu_content = (TextView) convertView.findViewById(R.id.dianpu_content);
            holder.dian_name = (TextView) convertView.findViewById(R.id.dian_name);
            holder.dian_content = (TextView) convertView.findViewById(R.id.dian_content);
            holder.juli = (TextView) convertView.findViewById(R.id.juli);
            holder.into_diaopu_linrar = (LinearLayout) convertView.findViewById(R.id.into_diaopu_linrar);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.zan = (CheckBox) convertView.findViewById(R.id.zan);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.img_v = (ImageView) convertView.findViewById(R.id.img_v);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            // Created only when a row is inflated; storing it as the grid's tag lets recycled rows
            // reuse it instead of building a new adapter on every bind, and passing this makes
            // image taps come back to onItemImageClick.
            GridViewAdapter adapter = new GridViewAdapter(this,context);
            holder.gridView.setTag(adapter);
            convertView.setTag(holder);
        }else{
            holder = (BuyContentListViewHolder) convertView.getTag();
        }
        // Both branches set visibility, so a recycled row never keeps the badge state of the item
        // it showed before.
        if (stringList.get(position).getShopState() == true){
            holder.img_v.setVisibility(View.VISIBLE);
        }else {
            holder.img_v.setVisibility(View.GONE);
        }
        // Both images are loaded from the server prefix plus the item's path, with a bundled
        // drawable as the placeholder.
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + stringList.get(position).getHeadImage(), holder.circle_head, R.drawable.mo_head);
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + stringList.get(position).getShopImgs(), holder.dian_head, R.drawable.mo_dian);

        // Null fields become empty strings so the text views never show "null"; an empty distance
        // still renders as just "KM".
        String time = stringList.get(position).getAddTime()==null?"":stringList.get(position).getAddTime();
        String c_name = stringList.get(position).getNickName()==null?"":stringList.get(position).getNickName();
        String c_content = stringList.get(position).getReason()==null?"":stringList.get(position).getReason();

        String dian_name = stringList.get(position).getShopName()==null?"":stringList.get(position).getShopName();
        String d_content = stringList.get(position).getAddress()==null?"":stringList.get(position).getAddress();
        String juli = stringList.get(position).getDistance()==null?"":stringList.get(position).getDistance();
        int message = stringList.get(position).getAppraiseCount();
        int zan = stringList.get(position).getApprovalCount();
        stringList.get(position).getCollect();
        int dianzan = stringList.get(position).getApproval();


        time = DateUtils.data(time);
        // Any nonzero approval value shows as liked; for example 0 leaves the box unchecked and 1
        // checks it.
        if (dianzan==0){
            holder.zan.setChecked(false);
        }else {
            holder.zan.setChecked(true);
        }


        // The adapter is set again on every bind, then given this item's images and its list
        // position, so a later image tap reports the row it belongs to now.
        GridViewAdapter adapter = (GridViewAdapter) holder.gridView.getTag();
        holder.gridView.setAdapter(adapter);
        adapter.setDataSource(stringList.get(position).getImages());
        adapter.setGroupPosition(position);


        holder.tv_dianpu_name.setText(c_name);
        holder.dian_name.setText(dian_name);
        // The int is turned into a string because TextView.setText(int) would treat the number as
        // a string resource id.
        holder.zan.setText(zan + "");
        holder.dianpu_content.setText(c_content);
        holder.dian_content.setText(d_content);
        holder.juli.setText(juli + "KM");
        holder.time.setText(time);
        holder.message.setText(message + "");


        // The listeners are replaced on every bind, so each captures the current position rather
        // than the one the recycled view last showed.
        holder.into_dianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BuyDianDetails.class);
                Bundle bundle = new Bundle();
                // The shop id is sent as a string under the "shopid" key, which BuyDianDetails
                // reads.
                bundle.putString("shopid", stringList.get(position).getShopId() + "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.into_diaopu_linrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BuyDianDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopid", stringList.get(position).getShopId() + "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BugCommentDetails.class);
                Bundle bundle = new Bundle();
                // This passes the item's uid, not its shop id, under the same "shopid" key.
                bundle.putString("shopid", stringList.get(position).getUid() + "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        /*
        *这里表示是否收藏
        */
        if (stringList.get(position).getType()){
            // The label is the same in both branches; only the checked state depends on getType.
            holder.checkbox.setText("收藏");
            holder.checkbox.setChecked(true);
        }else {
            holder.checkbox.setText("收藏");
            holder.checkbox.setChecked(false);
        }


        // A tap only reports the position; the box's own toggle is not stored, and the next bind
        // resets it from getType.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lister.colletion(position);
            }
        });
        return convertView;
    }

    @Override
    public void onItemImageClick(View view, int groupPostion, int position) {
        // groupPostion is the row position set through setGroupPosition during binding; position
        // is the image's index within that row's grid.
        if (lister!=null){
            lister.onCommentImageClick(view,groupPostion,position);
        }
    }

    /**
     * Implemented by the screen hosting the list, which acts on collect toggles and image taps.
     */
    public interface colletionLister {
        public void colletion(int position);
        void onCommentImageClick(View view, int groupPostion, int position);
    }
}
