/*
 * Lets the user pick a province and passes the final choice back up. initData requests the
 * province list behind a progress dialog, and success appends the rows to the list the adapter
 * shows. A tap opens the next screen with the province id under request code 100. When that screen
 * returns a name, this one forwards it to its own caller with result code 99 and closes, so the
 * pick travels back through both screens.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.BeanGetAllStateList;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.adapter.CityAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;

public class LocationActivity extends WLActivity {
    @Bind(R.id.city_list)
    ListView city_list;
    @Bind(R.id.city_name)
    TextView city_name;

    UserPre pre;

    List<BeanGetAllStateList.ResultBean> list = new ArrayList<>();
    //适配器
    CityAdapter cityAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("切换城市");
        pre = new UserPre(this);
        Intent intent = getIntent();

        // Shows the city name the caller put under "name".
        city_name.setText(intent.getStringExtra("name"));

        cityAdapter = new CityAdapter(this, list);
        city_list.setAdapter(cityAdapter);

        city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a String, whatever type the bean returns, so it
                // can be stored with putString.
                bundle.putString("provinceId", list.get(position).getProvinceId() + "");

                gotoActivityForResult(Location1Activity.class, bundle, 100);


            }
        });

    }

    @Override
    public void initData() {
        showDialog();
        pre.getAllStateList();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child's result code is not checked. Any returned data is forwarded, and a return
        // without data leaves this screen open.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:

                String name = data.getStringExtra("name");
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // Result code 99 carries the chosen "name" to whoever started this screen for a
                // result.
                setResult(99, intent);
                finish();

                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {

            case Constants.Get_All_State: {
                dismissDialog();
                BeanGetAllStateList bean = (BeanGetAllStateList) obj;
                if (bean.isSuccess()) {
                    // Rows are appended, not replaced, so the list holds every successful reply
                    // received.
                    list.addAll(bean.getResult());
                    cityAdapter.notifyDataSetChanged();

                } else {
                    UIUtils.showToastSafe(bean.getMsg());

                }

            }
            break;


        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

}
