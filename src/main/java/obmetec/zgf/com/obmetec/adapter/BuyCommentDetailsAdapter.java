/*
 * Binds the comments of one post to a ListView, where each row shows the commenter's avatar, name,
 * formatted time and text, plus a reply button and a like checkbox. The buttons do no work
 * themselves. They pass the row position to the CommonLister that the hosting Context must
 * implement, and the host then handles replying and liking. Rows are recycled through a
 * CommentListHolder stored as the view's tag, so every bind must reset the state of each view.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.DongTaiDetailsBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.callback.CommonLister;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class BuyCommentDetailsAdapter extends BaseAdapter {

    /**
     * The constructor replaces this list with the caller's list, so the adapter shares that list
     * rather than copying it; getCount reads its size live.
     */
    private List<DongTaiDetailsBean.ResultBean.ApraiseListBean> stringList = new ArrayList<DongTaiDetailsBean.ResultBean.ApraiseListBean>();

    private Context context;

    private CommonLister callBack;

    public BuyCommentDetailsAdapter(Context context,List<DongTaiDetailsBean.ResultBean.ApraiseListBean> stringList){
        this.context=context;
        this.stringList=stringList;
        // The cast throws ClassCastException unless the Context passed in implements CommonLister,
        // so the adapter can only be built from such a host.
        this.callBack=(CommonLister)context;
    }

    @Override
    public int getCount() {
        // The constructor's list must be non-null, since size is called on it directly.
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
        // Views are inflated and looked up only for a fresh row and cached in the holder tag; a
        // recycled row takes the else branch and reuses them.
        if (convertView == null) {
            holder = new CommentListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_list, null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.comment_time = (TextView) convertView.findViewById(R.id.comment_time);
            holder.context = (TextView) convertView.findViewById(R.id.context);
            holder.comment_huifu = (ImageView)convertView.findViewById(R.id.comment_huifu);
            holder.comment_zan = (CheckBox) convertView.findViewById(R.id.zan);
            holder.comment_name = (TextView) convertView.findViewById(R.id.comment_name);
            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }


        //设置头像
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"+stringList.get(position).getFromHeadImage(), holder.circle_head,
                R.drawable.mo_head);

        //名称
        String name=  stringList.get(position).getFromNickName()==null? "":  stringList.get(position).getFromNickName();
        //时间
        String time=  stringList.get(position).getAddTime()==null? "":  stringList.get(position).getAddTime();
        //内容
        String content=  stringList.get(position).getContent()==null? "":  stringList.get(position).getContent();

        //点赞
        int approval=  stringList.get(position).getApproval();

        //时间修改
        time= DateUtils.data(time);

        holder.comment_name.setText(name);
        holder.comment_time.setText(time);
        // toMemberUid == 0 表示直接评论，否则是回复某人
        if( stringList.get(position).getToMemberUid()==0){
            holder.context.setText(content);
        }else {
            String replyPrefix = "回复" + "<font color='#999999'>" + stringList.get(position).getToNickName()+ "</font>:";
            String content_zhi = replyPrefix + content;
            holder.context.setText(Html.fromHtml(content_zhi));
        }

        // When approval is not 0, the box shows the clicked icon and is disabled, so the comment
        // cannot be liked again; both branches set checked state, icon and enabled state because a
        // recycled row may carry the other state.
        if(approval==0){
            holder.comment_zan.setChecked(false);
            Drawable img = UIUtils.getResources().getDrawable(R.drawable.zan);
            // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds
            // are first set to its minimum size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            holder.comment_zan.setCompoundDrawables(img, null, null, null);
            holder.comment_zan.setEnabled(true);
        }else{

            holder.comment_zan.setChecked(true);
            Drawable img = UIUtils.getResources().getDrawable(R.drawable.zan_click);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            holder.comment_zan.setCompoundDrawables(img, null, null, null);
            holder.comment_zan.setEnabled(false);
        }
        // Listeners are set again on every bind, so a recycled row reports its current position
        // and not the one it was created for.
        holder.comment_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.inputMessage(position);
            }
        });

        holder.comment_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox itself is passed along so the host can change its look after
                // handling the like.
                callBack.dianzan(position,holder.comment_zan);
            }
        });


        return convertView;
    }

    class CommentListHolder {
        CircleImageView circle_head;
        TextView comment_time;
        TextView context;
        ImageView comment_huifu;
        CheckBox comment_zan;
        TextView comment_name;
    }


}
