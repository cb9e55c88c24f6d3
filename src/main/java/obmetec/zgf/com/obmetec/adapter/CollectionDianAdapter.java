/*
 * Shows a list of shops from CollectionDianBean results. Each row shows the shop picture, a
 * verification badge, name, address and distance, and a star rating both as a StarBar and as a
 * number followed by 分. It sets no click handlers, so it only displays the list given to the
 * constructor. Rows are recycled through a CommentListHolder tag, so each bind resets the badge,
 * the picture and every text.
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

import obmetec.zgf.com.obmetec.Bean.CollectionDianBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.StarBar;
import obmetec.zgf.com.obmetec.utils.CircleImageView;

public class CollectionDianAdapter extends BaseAdapter {

    private List<CollectionDianBean.ResultBean> stringList=new ArrayList<CollectionDianBean.ResultBean>();

    private Context context;

    public CollectionDianAdapter(Context context, List<CollectionDianBean.ResultBean> stringList){
        this.context=context;
        // The list is kept by reference and must be non-null, as getCount calls size on it
        // directly.
        this.stringList=stringList;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_man_list, null);
            holder. circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.comment_time = (TextView) convertView.findViewById(R.id.time);
            holder.comment_name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.tv_starbar = (TextView) convertView.findViewById(R.id.tv_starbar);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.starBar = (StarBar) convertView.findViewById(R.id.starBar);
            holder.img_v = (ImageView)convertView.findViewById(R.id.img_v);
            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }


        //判断商家是否认证
        boolean shopState=stringList.get(position).getShopState();


        // Set in both cases, because a recycled row may still show the previous shop's badge.
        if(shopState==true){
            holder.img_v.setVisibility(View.VISIBLE);
        }else {
            holder.img_v.setVisibility(View.GONE);
        }
        // A null image path counts as empty, which sends it to the default-image branch below.
        String headPath=  stringList.get(position).getShopImgs()==null? "":  stringList.get(position).getShopImgs();
        // With no shop image the default is shown, and any load still running for a reused row
        // is cancelled, so the row never keeps the last row's picture.
        if (!headPath.equals("")){
            //设置头像
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+headPath, holder.circle_head,
                    R.drawable.mo_head);
        }else {
            Picasso.with(context).cancelRequest(holder.circle_head);
            holder.circle_head.setImageResource(R.drawable.mo_head);
        }
        //距离
        String distance=  stringList.get(position).getDistance()==null? "":  stringList.get(position).getDistance();
        //名称
        String name=  stringList.get(position).getShopName()==null? "":  stringList.get(position).getShopName();
        //星级
        int star=  stringList.get(position).getStar().intValue();




        //地址
        String address=  stringList.get(position).getAddress()==null? "":  stringList.get(position).getAddress();

        // The view cached as comment_time shows the distance; a null distance shows just KM.
        holder.comment_time.setText(distance+"KM");

        holder.comment_name.setText(name);
        holder.address.setText(address);
        // getStar must be non-null. intValue drops any fraction, so a stored 4.5 reaches
        // setStarMark as 4 and is shown as 4分.
        holder.starBar.setStarMark(star);
        holder.tv_starbar.setText(star +"分");


        return convertView;
    }

    /**
     * Views are looked up once per inflated row and reused when the row is recycled.
     */
    class CommentListHolder {
        CircleImageView circle_head;
        TextView comment_time;
        TextView comment_name;
        TextView tv_starbar;
        TextView address;
        StarBar starBar;
        ImageView img_v;
    }


}
