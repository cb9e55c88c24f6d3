/*
 * Binds a list of money records to a row of three texts: the nickname, the formatted time and the
 * amount with a leading plus sign. Rows only display data; this adapter sets no listeners. Views
 * are inflated once per row and reused through a holder kept in the row's tag, and each bind
 * rewrites all three texts.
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

import obmetec.zgf.com.obmetec.Bean.ShouKuanBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.utils.DateUtils;

public class ShoukuanListAdapter extends BaseAdapter {
    private List<ShouKuanBean.ResultBean.ListBean> stringList = new ArrayList<>();
    private Context context;

    public ShoukuanListAdapter(Context context, List<ShouKuanBean.ResultBean.ListBean> list) {
        this.context = context;
        this.stringList = list;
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
        MoneyHolder holder;
        if (convertView == null) {
            holder = new MoneyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inmoney, null);
            holder.name = (TextView) convertView.findViewById(R.id.text1);
            holder.time = (TextView) convertView.findViewById(R.id.text2);
            holder.money = (TextView) convertView.findViewById(R.id.text3);

            convertView.setTag(holder);
        } else {
            holder = (MoneyHolder) convertView.getTag();
        }

        Double money = stringList.get(position).getMoney();
        // The amount has no null fallback and is shown after a plus sign, so an amount of 12.5
        // appears as +12.5.
        holder.money.setText("+" + money);

        String time = "";
        // A null time or nickname becomes an empty string, and the time string then goes through
        // DateUtils.data.
        if (stringList.get(position).getAddTime() == null) {
            time = "";
        } else {
            time = stringList.get(position).getAddTime() + "";
        }
        String name = "";
        if (stringList.get(position).getNickName() == null) {
            name = "";
        } else {
            name = stringList.get(position).getNickName() + "";
        }

        time = DateUtils.data(time);
        holder.time.setText(time);
        holder.name.setText(name);

        return convertView;
    }

    /**
     * name, time and money are bound to the layout ids text1, text2 and text3 in getView.
     */
    public class MoneyHolder {
        public TextView name;
        public TextView money;
        public TextView time;
        public TextView type;
    }
}
