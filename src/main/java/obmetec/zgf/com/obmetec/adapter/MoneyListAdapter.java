/*
 * Binds money records to item_inmoney rows, showing each record's trade type, a signed amount and
 * a formatted time, with the three views cached in a MoneyHolder in the row's tag.
 */
package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.MoneyListBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class MoneyListAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list, which is kept as given and not copied.
     */
    private List<MoneyListBean.ResultBean.ListBean> stringList = new ArrayList<>();
    private Context context;

   public MoneyListAdapter(Context context,List<MoneyListBean.ResultBean.ListBean> list){
       this.context=context;
        stringList=list;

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
        MoneyHolder holder;
        if (convertView==null){
            holder= new MoneyHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_inmoney,null);
            holder.type=(TextView)convertView.findViewById(R.id.text1);
            holder.time=(TextView)convertView.findViewById(R.id.text2);
            holder.money=(TextView)convertView.findViewById(R.id.text3);
            convertView.setTag(holder);

        }else {
            holder=(MoneyHolder) convertView.getTag();
        }
        Double money=stringList.get(position).getMoney();
        String tradeType=stringList.get(position).getType();
        holder.type.setText(tradeType);
        // Only the exact type 提现 gets a minus sign and every other type gets a plus: an amount of
        // 12.5 shows as "-12.5" or "+12.5".
        if ("提现".equals(tradeType)){
            holder.money.setText("-"+money);
        }else {
            holder.money.setText("+"+money);
        }
        // A null add time becomes "" before DateUtils.data1 formats it; this is a different
        // formatter from the data method the other adapters use.
        String time=stringList.get(position).getAddTime()==null?"":stringList.get(position).getAddTime();
        time= DateUtils.data1(time);
        holder.time.setText(time);
        return convertView;
    }


    public class MoneyHolder{
        public TextView type,time,money;
    }



}
