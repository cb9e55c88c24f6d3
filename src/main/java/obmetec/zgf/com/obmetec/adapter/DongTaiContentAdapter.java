/*
 * Binds a caller-owned list of HomeBean list items to item_dongtai rows, each showing a poster's
 * head, a shop block, post state, counts and a nested image grid. Every row keeps one
 * GridViewAdapter in its grid's tag, which getView points at the row's images and position on each
 * call. The adapter passes itself as that grid's MyOnClickListener, so image taps come back
 * through onItemImageClick and go on to the colletionLister. The selection checkbox takes its
 * visibility from type and its checked state from isCheck or the item's own type flag, and its
 * clicks write back into the item. Other taps start detail or profile activities with bundles
 * built from the item's ids.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.DateUtils;
import obmetec.zgf.com.obmetec.utils.MyGridView;
import obmetec.zgf.com.obmetec.viewHolder.BuyContentListViewHolder;

public class DongTaiContentAdapter extends BaseAdapter implements GridViewAdapter.MyOnClickListener {
    /**
     * Holds the very list passed to the constructor, not a copy, so the caller's edits and the
     * type flags written here during binding are shared; the caller must call notifyDataSetChanged
     * after changing it.
     */
    private List<HomeBean.ResultBean.ListBean> stringList = new ArrayList<>();
    private Context context;

    /**
     * Selection mode: 1 makes each row's checkbox visible and any other value hides it; setType
     * does not refresh the list, so a change shows only once rows are rebound.
     */
    private int type = 0;
    int isCheck = 0;

    /**
     * Receives checkbox clicks and image taps; onItemImageClick null-checks it, but the row
     * listeners in getView call it directly.
     */
    colletionLister lister;

    public DongTaiContentAdapter(Context context,
                                 List<HomeBean.ResultBean.ListBean> list,
                                 colletionLister lister) {
        this.context = context;
        stringList = list;
        this.lister = lister;

    }


    /**
     * Called by a row's GridViewAdapter with the row position it was given through
     * setGroupPosition and the tapped image's index, then relayed unchanged to the lister.
     */
    @Override
    public void onItemImageClick(View view, int groupPosition, int position) {

        if (lister != null) {
            lister.onCommentImageClick(view, groupPosition, position);
        }
    }

    /**
     * Callbacks to the host: radio fires after a row's checkbox click has already updated the
     * item's flag, and onCommentImageClick carries the row position and the tapped image index.
     */
    public interface colletionLister {
        void colletion(int position);

        void radio(int position);

        void onCommentImageClick(View view, int groupPosition, int position);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsCheck() {
        return isCheck;
    }

    /**
     * While this is 1, each bind also writes true into the item's type flag; setting it back to 0
     * does not clear those flags, so rows bound during select-all stay checked until their flags
     * are changed.
     */
    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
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

    /**
     * Read from shared preferences when a row is first inflated, and compared in the shop-block
     * click with "m_" plus the item's member uid to tell whether the post belongs to the stored
     * account.
     */
    String access_id;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BuyContentListViewHolder holder;
        if (convertView == null) {
            holder = new BuyContentListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dongtai, null);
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
            holder.shangxiajia = (TextView) convertView.findViewById(R.id.shangxiajia);
            holder.radio = (CheckBox) convertView.findViewById(R.id.radio);
            holder.guoqi_time = (TextView) convertView.findViewById(R.id.guoqi_time);
            holder.img_v = (ImageView) convertView.findViewById(R.id.img_v);
            access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            // the grid's adapter is kept in its tag and reused with the row
            GridViewAdapter adapter = new GridViewAdapter(this, context);
            holder.gridView.setTag(adapter);

            convertView.setTag(holder);
        } else {
            holder = (BuyContentListViewHolder) convertView.getTag();
        }
        if (stringList.get(position).getShopState()) {
            holder.img_v.setVisibility(View.VISIBLE);
        } else {
            holder.img_v.setVisibility(View.GONE);
        }
        if (type == 1) {
            holder.radio.setVisibility(View.VISIBLE);
        } else {
            holder.radio.setVisibility(View.GONE);
        }
        // isCheck 1 (select all) checks every row; otherwise each row shows its item's own type
        // flag, so a row's checked state survives a rebind.
        if (isCheck == 1) {
            holder.radio.setChecked(true);
            stringList.get(position).setType(true);
        } else {
            holder.radio.setChecked(stringList.get(position).getType());
        }
        // Null end_day and end_hours become empty strings, so the comparison and the suffixes
        // below never see null.
        String end_day;
        if (stringList.get(position).getEnd_day() == null) {
            end_day = "";
        } else {
            end_day = stringList.get(position).getEnd_day();
        }
        String endHours;
        if (stringList.get(position).getEnd_hours() == null) {
            endHours = "";
        } else {
            endHours = stringList.get(position).getEnd_hours();
        }

        // Only the exact string "0" switches to hours: end_day "3" shows "3天", while end_day "0"
        // with end_hours "5" shows "5小时"; a null end_day becomes "" and shows as just the day
        // suffix.
        if (!"0".equals(end_day)) {
            holder.guoqi_time.setText(end_day + "天");
        } else {
            holder.guoqi_time.setText(endHours + "小时");
        }

        String jia_type;
        if (stringList.get(position).getState() == null) {
            jia_type = "";
        } else {
            jia_type = stringList.get(position).getState();
        }

        // State "0" gets the rect_red background, the 已上架 label in c33 and shows the remaining
        // time; null or any other value gets rect_red_red1, 已下架 in red_red, and hides the
        // remaining time.
        if ("0".equals(jia_type)) {
            holder.shangxiajia.setBackgroundResource(R.drawable.rect_red);
            holder.shangxiajia.setText("已上架");
            holder.shangxiajia.setTextColor(parent.getResources().getColor(R.color.c33));
            holder.guoqi_time.setVisibility(View.VISIBLE);
        } else {
            holder.shangxiajia.setBackgroundResource(R.drawable.rect_red_red1);
            holder.shangxiajia.setText("已下架");
            holder.shangxiajia.setTextColor(parent.getResources().getColor(R.color.red_red));
            holder.guoqi_time.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so that it captures this call's position; it copies
        // the box's new checked state into the item's type flag, which the else branch above reads
        // back on later binds, and only then calls lister.radio.
        holder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.radio.isChecked()) {
                    stringList.get(position).setType(true);
                    holder.radio.isChecked();
                } else {
                    stringList.get(position).setType(false);
                    holder.radio.isChecked();
                }
                lister.radio(position);
            }
        });
        // Reuses the row's own grid adapter; setting it again and feeding it this item's images
        // and position points the grid at the current row.
        GridViewAdapter adapter = (GridViewAdapter) holder.gridView.getTag();
        holder.gridView.setAdapter(adapter);
        adapter.setDataSource(stringList.get(position).getImages());
        adapter.setGroupPosition(position);
        // The item's image paths are appended to the server base, with mo_head and mo_dian as the
        // fallback images handed to ImageUtil.
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"
                + stringList.get(position).getHeadImages(), holder.circle_head, R.drawable.mo_head);
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion"
                + stringList.get(position).getShopImgs(), holder.dian_head, R.drawable.mo_dian);
        String time;
        if (stringList.get(position).getAddTime() == null) {
            time = "";
        } else {
            time = stringList.get(position).getAddTime();
        }
        String name;
        if (stringList.get(position).getNickName() == null) {
            name = "";
        } else {
            name = stringList.get(position).getNickName();
        }
        String c_content;
        if (stringList.get(position).getReason() == null) {
            c_content = "";
        } else {
            c_content = stringList.get(position).getReason();
        }
        String dian_name;
        if (stringList.get(position).getName() == null) {
            dian_name = "";
        } else {
            dian_name = stringList.get(position).getName();
        }
        String d_content;
        if (stringList.get(position).getAddress() == null) {
            d_content = "";
        } else {
            d_content = stringList.get(position).getAddress();
        }
        String juli;
        if (stringList.get(position).getDistance() == null) {
            juli = "";
        } else {
            juli = stringList.get(position).getDistance();
        }
        int appraiseCount = stringList.get(position).getAppraiseCount();
        int approvalCount = stringList.get(position).getApprovalCount();
        stringList.get(position).getCollect();
        // approval 0 shows the like box unchecked and any other value checks it, while
        // approvalCount becomes the box's text.
        int approval = stringList.get(position).getApproval();
        // The add time reaches DateUtils.data only after the null check, so a missing time is
        // passed in as "".
        time = DateUtils.data(time);
        if (approval == 0) {
            holder.zan.setChecked(false);
        } else {
            holder.zan.setChecked(true);
        }
        holder.tv_dianpu_name.setText(name);
        holder.dian_name.setText(dian_name);
        holder.zan.setText(approvalCount + "");
        holder.dianpu_content.setText(c_content);
        holder.dian_content.setText(d_content);
        // Distance gets a "KM" suffix, so a null distance shows as just "KM".
        holder.juli.setText(juli + "KM");
        holder.time.setText(time);
        holder.message.setText(appraiseCount + "");
        // Reports the row position with the tapped image's index; the images also carry their own
        // click listeners from GridViewAdapter, which report through onItemImageClick.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int imagePosition, long id) {

                lister.onCommentImageClick(view, position, imagePosition);

            }
        });
        // Opens BuyDianDetails with the shop id, the item's uid as dynamicId and its member uid,
        // each turned into a String by concatenation with "".
        holder.into_dianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BuyDianDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopid", "" + stringList.get(position).getShopId());
                bundle.putString("dynamicId", "" + stringList.get(position).getUid());
                bundle.putString("memberId", "" + stringList.get(position).getMemberUid());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Opens the same screen as into_dianpu but without memberId, adding myFaBu "1" only when
        // the stored access_id equals "m_" plus the member uid; for example, access_id "m_42" with
        // member uid 42 sets it.
        holder.into_diaopu_linrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BuyDianDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopid", "" + stringList.get(position).getShopId());
                bundle.putString("dynamicId", "" + stringList.get(position).getUid());

                if (access_id.equals("m_" + stringList.get(position).getMemberUid())) {
                    bundle.putString("myFaBu", "1");
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Opens MineMainActivity with the poster's member uid in the same "m_"-prefixed form that
        // the stored access_id is compared against.
        holder.circle_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("access_id", "m_" + stringList.get(position).getMemberUid());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // A tap elsewhere on the row opens BugCommentDetails, passing the item's uid under the key
        // "shopid" and type "mine".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BugCommentDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopid", "" + stringList.get(position).getUid());
                bundle.putString("type", "mine");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;

    }
}
