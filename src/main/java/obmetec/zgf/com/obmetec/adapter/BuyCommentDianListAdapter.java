/*
 * Binds a shop's review list, where each row shows the reviewer's avatar, name, formatted time and
 * text, a star rating, and up to three review photos. It sets no click listeners, so it only
 * displays the list handed to its constructor. Views are cached in a CommentListHolder tag and
 * recycled. For that reason each bind sets the visibility of the photo strip and of the photo
 * slots in every branch.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.StarBar;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class BuyCommentDianListAdapter extends BaseAdapter {

    private List<DianDetailsBean.ResultBean.ListBean> stringList=new ArrayList<DianDetailsBean.ResultBean.ListBean>();

    private Context context;

    public BuyCommentDianListAdapter(Context context,List<DianDetailsBean.ResultBean.ListBean> stringList){
        this.context=context;
        // The caller's list is kept by reference and not copied; if it is null, getCount reports
        // no rows.
        this.stringList=stringList;
    }

    @Override
    public int getCount() {
        return stringList!=null?stringList.size():0;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dian_comment_list, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.comment_time = (TextView) convertView.findViewById(R.id.time);
            holder.comment_name = (TextView) convertView.findViewById(R.id.comment_name);
            holder.context = (TextView) convertView.findViewById(R.id.context);
            holder.img1=(ImageView) convertView.findViewById(R.id.img1);
            holder.img2=(ImageView) convertView.findViewById(R.id.img2);
            holder.img3=(ImageView) convertView.findViewById(R.id.img3);
            holder.linear_img=(LinearLayout) convertView.findViewById(R.id.linear_img);
            holder.starBar = (StarBar) convertView.findViewById(R.id.starBar);
            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }

        //设置头像
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+stringList.get(position).getHeadImage(), holder.circle_head,
                R.drawable.dianpu_details_moren);

        //名称
        String name=  stringList.get(position).getNickName()==null? "":  stringList.get(position).getNickName();
        stringList.get(position).getStar();
        //时间
        String time=  stringList.get(position).getAddTime()==null? "":  stringList.get(position).getAddTime();
        //内容
        String c_content=  stringList.get(position).getContent()==null? "":  stringList.get(position).getContent();

        //星级
        int star=  stringList.get(position).getStar();
        //时间修改
        time= DateUtils.data(time);

        // Null name and content were turned into empty strings above, so these setText calls never
        // receive null for them.
        holder.comment_name.setText(name);
        holder.context.setText(c_content);
        holder.comment_time.setText(time);
        // The integer star value goes to StarBar.setStarMark unchanged.
        holder.starBar.setStarMark(star);



        // getImages must return a non-null list, and its size picks the layout: 1 to 3 photos fill
        // that many slots, while any other count, 0 or more than 3, hides the whole strip.
        // Example: 2 photos load img1 and img2 and leave img3 INVISIBLE, and 5 photos show none.
        int size=stringList.get(position).getImages().size();
        if(size==1){
            // Unused slots are made INVISIBLE rather than GONE, so they keep their space and the
            // photos that are shown stay at fixed positions in the strip.
            holder.linear_img.setVisibility(View.VISIBLE);
            String headpath1 =  stringList.get(position).getImages().get(0);
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+headpath1, holder.img1,
                    R.drawable.dianpu_details_moren);
            holder.img1.setVisibility(View.VISIBLE);
            // img2 and img3 are hidden but not cleared, so a recycled row's old photos stay loaded
            // but are not seen.
            holder.img2.setVisibility(View.INVISIBLE);
            holder.img3.setVisibility(View.INVISIBLE);

        }else if(size==2){
            holder.linear_img.setVisibility(View.VISIBLE);
            String headpath1 =  stringList.get(position).getImages().get(0);
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+headpath1, holder.img1,
                    R.drawable.dianpu_details_moren);
            holder.img1.setVisibility(View.VISIBLE);

            String headpath2 =  stringList.get(position).getImages().get(1);
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+headpath2, holder.img2,
                    R.drawable.dianpu_details_moren);
            holder.img2.setVisibility(View.VISIBLE);

            holder.img3.setVisibility(View.INVISIBLE);

        }else if (size==3){

            holder.linear_img.setVisibility(View.VISIBLE);

            String headpath1 =  stringList.get(position).getImages().get(0);
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+headpath1, holder.img1,
                    R.drawable.dianpu_details_moren);
            holder.img1.setVisibility(View.VISIBLE);

            String headpath2 =  stringList.get(position).getImages().get(1);
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+headpath2, holder.img2,
                    R.drawable.dianpu_details_moren);
            holder.img2.setVisibility(View.VISIBLE);

            String headpath3 =  stringList.get(position).getImages().get(2);
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+headpath3, holder.img3,
                    R.drawable.dianpu_details_moren);
            holder.img3.setVisibility(View.VISIBLE);

        }else {
            // GONE removes the strip's space from the row; the slots are set GONE too, and each
            // branch above sets every slot it shows back to VISIBLE.
            holder.linear_img.setVisibility(View.GONE);
            holder.img1.setVisibility(View.GONE);
            holder.img2.setVisibility(View.GONE);
            holder.img3.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Views are looked up once per inflated row and reused when the row is recycled.
     */
    class CommentListHolder {
        CircleImageView circle_head;
        TextView comment_time;
        TextView comment_name;
        TextView context;
        ImageView img1;
        ImageView img2;
        LinearLayout linear_img;
        ImageView img3;
        StarBar starBar;
    }

}
