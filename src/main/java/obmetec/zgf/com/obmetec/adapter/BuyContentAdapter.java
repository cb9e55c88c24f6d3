/*
 * Builds the home feed list, where each row is a post about a shop. A row shows the poster's
 * avatar, the shop picture and verification badge, the post text, shop name, address, distance and
 * time, the comment and like counts, a collect box and a grid of post images. Taps start
 * activities directly: both shop areas open BuyDianDetails, the row opens BugCommentDetails, and
 * the avatar opens MineMainActivity unless dongtai is set. Collect clicks and image clicks are not
 * handled here but passed by position to the colletionLister given to the constructor. Image
 * callbacks arrive through onItemImageClick, because this adapter is the MyOnClickListener of each
 * row's GridViewAdapter.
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

import obmetec.zgf.com.obmetec.Bean.HomeBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Mine.MineMainActivity;
import obmetec.zgf.com.obmetec.activity.bug.BugCommentDetails;
import obmetec.zgf.com.obmetec.activity.bug.BuyDianDetails;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;
import obmetec.zgf.com.obmetec.utils.MyGridView;
import obmetec.zgf.com.obmetec.viewHolder.BuyContentListViewHolder;

public class BuyContentAdapter extends BaseAdapter implements GridViewAdapter.MyOnClickListener {

    private List<HomeBean.ResultBean.ListBean> stringList=new ArrayList<HomeBean.ResultBean.ListBean>();
    private ArrayList<String> imgList=new ArrayList<String>();

    /**
     * Empty by default; any non-empty value makes the row click add type=mine to the
     * BugCommentDetails extras.
     */
    private String type="";
    private Context context;
    colletionLister lister;

    /**
     * Empty by default; any non-empty value turns off the avatar's jump to MineMainActivity.
     */
    private String dongtai="";


    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The list is shared with the caller, not copied, and getCount requires it to be non-null.
     */
    public BuyContentAdapter(Context context, List<HomeBean.ResultBean.ListBean> stringList,colletionLister lister){
        this.context=context;
        this.stringList=stringList;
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
        BuyContentListViewHolder holder;
        if (convertView == null) {
            holder = new BuyContentListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_content, null);
            holder.dian_head = (ImageView) convertView.findViewById(R.id.dian_head);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.tv_dianpu_name = (TextView) convertView.findViewById(R.id.tv_dianpu_name);
            holder.into_dianpu = (TextView) convertView.findViewById(R.id.into_dianpu);
            holder.dianpu_content = (TextView) convertView.findViewById(R.id.dianpu_content);
            holder.dian_name = (TextView) convertView.findViewById(R.id.dian_name);
            holder.dian_content = (TextView) convertView.findViewById(R.id.dian_content);
            holder.juli = (TextView) convertView.findViewById(R.id.juli);
            holder.into_diaopu_linrar =(LinearLayout)convertView.findViewById(R.id.into_diaopu_linrar);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.zan = (CheckBox) convertView.findViewById(R.id.zan);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.checkbox = (CheckBox)  convertView.findViewById(R.id.checkbox);
            holder.img_v =(ImageView)convertView.findViewById(R.id.img_v);


            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            // One GridViewAdapter is made per inflated row and kept as the grid's tag, so a
            // recycled row reuses it and only its data changes on each bind. It receives this
            // adapter as its image-click listener.
            final GridViewAdapter adapter = new GridViewAdapter( this,context);
            holder.gridView.setTag(adapter);

            convertView.setTag(holder);


        } else {
            holder = (BuyContentListViewHolder) convertView.getTag();
        }

        //判断商家是否认证
      boolean  shopState=  stringList.get(position).getShopState();
        // The badge is set in both cases, because a recycled row may still show the other state.
        if(shopState==true){
            holder.img_v.setVisibility(View.VISIBLE);
        }else {
            holder.img_v.setVisibility(View.GONE);
        }

        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+ stringList.get(position).getHeadImages(), holder.circle_head,
                R.drawable.mo_head);

        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+ stringList.get(position).getShopImgs(), holder.dian_head,
                R.drawable.mo_dian);

        //时间
        String time=  stringList.get(position).getAddTime()==null? "":  stringList.get(position).getAddTime();
        //名称
        String name=  stringList.get(position).getNickName()==null? "":  stringList.get(position).getNickName();
        //对店铺的评论
        String c_content=  stringList.get(position).getReason()==null? "":  stringList.get(position).getReason();
        //店铺名称
        String dian_name=  stringList.get(position).getName()==null? "":  stringList.get(position).getName();
        //店铺地址
        String d_content=  stringList.get(position).getAddress()==null? "":  stringList.get(position).getAddress();
        //距离
        String juli=  stringList.get(position).getDistance() ==null? "":  stringList.get(position).getDistance();
        //几个留言
      int messagecount=  stringList.get(position).getAppraiseCount();
        //几个赞
      int zan=  stringList.get(position).getApprovalCount();

        //是否收藏
      int collect=  stringList.get(position).getCollect();

      int approval=  stringList.get(position).getApproval();

        //时间修改
        time= DateUtils.data(time);


        // A collect value of 0 leaves the box unchecked and any other value checks it; doing this
        // on every bind clears state left by a recycled row.
        if(collect==0){
            holder.checkbox.setChecked(false);
        }else {
            holder.checkbox.setChecked(true);
        }

        // The click reports only the row position, so the host must change the collect value in
        // the list for the next bind to show it.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lister.colletion(position);
            }
        });


        // approval only sets the like box's checked state, 0 unchecked and anything else checked,
        // while the count zan becomes its text below.
        if(approval==0){
            holder.zan.setChecked(false);
        }else {
            holder.zan.setChecked(true);
        }


        holder.tv_dianpu_name.setText(name);
        holder.dian_name.setText(dian_name);

        // The like box shows the approval count, and message shows the appraise count.
        holder.zan.setText(zan+"");

        holder.dianpu_content.setText(c_content);
        holder.dian_content.setText(d_content);
        // A null distance became an empty string, so it shows just KM; a distance of 1.5 shows
        // 1.5KM. The counts are turned into text by concatenation with an empty string.
        holder.juli.setText(juli+"KM");
        holder.time.setText(time);
        holder.message.setText(messagecount+"");

        holder.into_dianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shop screen gets shopid from getShopId and dynamicId from getUid, each sent
                // as a string.
                Intent intent = new Intent(context, BuyDianDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopid",stringList.get(position).getShopId()+"");
                bundle.putString("dynamicId",stringList.get(position).getUid()+"");
                intent.putExtras(bundle);
                context.startActivity(intent);


            }
        });

        // Uses the same extras as the shop-name link, so either area opens the same shop details.
        holder.into_diaopu_linrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BuyDianDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopid",stringList.get(position).getShopId()+"");
                bundle.putString("dynamicId",stringList.get(position).getUid()+"");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //  access_id: 用户 id m_ 开头

        holder.circle_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with dongtai empty and memberUid 42, the profile opens with access_id
                // m_42; with dongtai set, the tap does nothing.
                if("".equals(dongtai)){
                    Intent intent = new Intent(context, MineMainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("access_id", "m_"+stringList.get(position).getMemberUid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }


            }
        });


        // The cached grid adapter is attached again and given this row's images, and
        // setGroupPosition records which row those images belong to.
        GridViewAdapter adapter=(GridViewAdapter) holder.gridView.getTag();
        holder.gridView.setAdapter(adapter);
        adapter.setDataSource(stringList.get(position).getImages());
        adapter.setGroupPosition(position);



        //跳转
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BugCommentDetails.class);
                Bundle bundle = new Bundle();
                // The key is shopid, but the value is the post's uid and not its shop id.
                bundle.putString("shopid",stringList.get(position).getUid()+"");
                if(!"".equals(type)){
                    bundle.putString("type","mine");

                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    @Override
    // 图片点击事件回调
    public void onItemImageClick(View view, int groupPosition, int imagePosition) {
        // With no listener the image click is dropped; otherwise the row and image positions go to
        // the host unchanged.
        if (lister != null) {
            lister.onCommentImageClick(view, groupPosition, imagePosition);
        }
    }


    /**
     * Host callbacks: colletion gets the row position of a collect click, and onCommentImageClick
     * gets the view plus the row and image positions of an image click.
     */
    public interface  colletionLister{

        void  colletion(int selection);
        // 图片点击事件回调
        void onCommentImageClick(View view, int groupPosition, int imagePosition);

    }

}
