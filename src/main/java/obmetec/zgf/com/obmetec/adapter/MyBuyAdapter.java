/*
 * Binds a list of purchase records to rows that show a shop image, shop name, purchase time and
 * amount, with delete and comment buttons and an optional selection checkbox. No click is handled
 * here: each one goes, with its row position, to the MyBuyLister that the context is cast to. The
 * owner sets the type and isCheck fields, and getView is the only place that reads them, so they
 * take effect only when rows are rebound after the owner refreshes the list. Each row's selection
 * is kept in the item's own type flag, so it outlasts the reuse of row views.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.MyBuyBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.callback.MyBuyLister;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class MyBuyAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list by reference, so the owner's later
     * edits to that list show up once the list view refreshes.
     */
    private List<MyBuyBean.ResultBean.ListBean> stringList = new ArrayList<>();
    private Context context;
    MyBuyLister callBack;


    public MyBuyAdapter(Context context, List<MyBuyBean.ResultBean.ListBean> list) {
        this.context = context;
        this.stringList = list;
        // The context must implement MyBuyLister, or this cast throws ClassCastException when the
        // adapter is built.
        callBack = (MyBuyLister) context;

    }

    /**
     * A value of 1 shows each row's checkbox, and any other value hides it.
     */
    int type = 0;
    /**
     * 1 checks every row and marks each item selected on the next bind; any other value shows
     * each item's own selection.
     */
    int isCheck = 0;

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
        final CommentListHolder holder;
        if (convertView == null) {
            holder = new CommentListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_buy, null);
            holder.head = (ImageView) convertView.findViewById(R.id.head);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.delete_img = (ImageView) convertView.findViewById(R.id.delete_img);
            holder.comment_img = (TextView) convertView.findViewById(R.id.comment_img);

            holder.radio = (CheckBox) convertView.findViewById(R.id.checkbox0);


            convertView.setTag(holder);
        } else {
            holder = (CommentListHolder) convertView.getTag();
        }

        // The relative image path is appended to a fixed server prefix, and mo_head is passed as
        // the drawable argument to ImageUtil.
        String c_head = stringList.get(position).getShopImg();
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + c_head, holder.head, R.drawable.mo_head);
        String name = "";
        String time = "";
        Double price = 0.0;

        // A null name or time becomes an empty string, so those labels never show the text null;
        // the time string is then reformatted by DateUtils.data2.
        if (stringList.get(position).getShopName() == null) {
            name = "";
        } else {
            name = stringList.get(position).getShopName();
        }

        if (stringList.get(position).getAddTime() == null) {
            time = "";
        } else {
            time = stringList.get(position).getAddTime() + "";
        }
        price = stringList.get(position).getBuyMoney();

        time = DateUtils.data2(time);
        holder.time.setText(time + "");
        holder.name.setText(name + "");
        holder.price.setText(price + "");

        // Listeners are attached again on each bind so that a recycled view reports the position
        // it shows now, not the one it was first inflated for.
        holder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.delete(position);
            }
        });

        holder.comment_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.comment(position);
            }
        });
        // A CheckBox toggles before its click listener runs, so isChecked here is already the new
        // state. That state is saved on the item before the callback, so the owner reads the
        // updated flag.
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
                callBack.radio(position);
            }
        });

        //0没评论，大于0 已评论
        if(stringList.get(position).getCounts()>0){
            // A count above zero hides the comment button, and zero or below shows it.
            holder.comment_img.setVisibility(View.GONE);
        }else{
            holder.comment_img.setVisibility(View.VISIBLE);
        }

        if (type == 1) {
            holder.radio.setVisibility(View.VISIBLE);
        } else {
            holder.radio.setVisibility(View.GONE);
        }

        // Select-all ticks every row it binds; otherwise the box shows the row's own selection, so
        // a single row's manual tick survives the row scrolling off and being rebound.
        if (isCheck == 1) {
            // setChecked does not fire the click listener, so ticking rows here never calls
            // callBack.radio; the item flag is set directly so it matches the box.
            holder.radio.setChecked(true);
            stringList.get(position).setType(true);
        } else {
            holder.radio.setChecked(stringList.get(position).getType());
        }


        return convertView;
    }

    /**
     * Holds the row's child views in the row's tag, so findViewById runs once per inflated row.
     */
    class CommentListHolder {

        ImageView head;
        TextView time;
        TextView name;
        TextView price;
        TextView comment_img;
        ImageView delete_img;

        CheckBox radio;
    }


}
