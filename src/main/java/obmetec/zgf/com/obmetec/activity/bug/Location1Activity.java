/*
 * City picker for one province. initData hides the locate row, shows a progress dialog and asks
 * UserPre for the cities of the provinceId passed in the extras. success appends the returned
 * cities to the list shared with City1Adapter. Tapping a city returns its name with result code
 * 100, and onActivityResult sends back a name from a child screen started with request 101 the
 * same way. Callers therefore have to check for 100, not RESULT_OK.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.BeanGetCityByProId;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.adapter.City1Adapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;

/*
切换城市
 */
public class Location1Activity extends WLActivity {

    @Bind(R.id.city_list)
    ListView city_list;
    @Bind(R.id.linear_dingwei)
    LinearLayout linear_dingwei;
    UserPre pre;
    /**
     * Shared with City1Adapter; success appends to it and then notifies the adapter.
     */
    List<BeanGetCityByProId.ResultBean> list = new ArrayList<>();
    City1Adapter city1Adapter ;

    String provinceId;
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
        pre = new UserPre(this);
    }

    @Override
    public void initData() {
        setTitleText("切换城市");
        linear_dingwei.setVisibility(View.GONE);
        // Paired with dismissDialog in success or onFaild.
        showDialog();
        city1Adapter = new City1Adapter(this,list);
        Bundle bundle = getIntent().getExtras();
        // The extras must be present, and provinceId selects which cities the request loads.
        provinceId=bundle.getString("provinceId");
        pre.getAllCityByStateId(provinceId);
        city_list.setAdapter(city1Adapter);
        city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.putExtra("name",list.get(position).getCityName());
                // The position is used directly as an index into list, because the ListView has no
                // header rows.
                setResult(100,intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a cancelled child screen, are ignored and this screen
        // stays open.
        if (data!=null){
            switch (requestCode) {
                case 101:
                    String name=data.getStringExtra("name");
                    Intent intent=new Intent();
                    intent.putExtra("name",name);
                    setResult(100,intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode){
            case Constants.Get_All_CityByStateId:
                dismissDialog();
                BeanGetCityByProId bean = (BeanGetCityByProId)obj;
                // On failure the list keeps its current contents and only the message is shown.
                if (bean.isSuccess()){
                    // Results are appended rather than replacing the list, so a second reply would
                    // add the cities twice.
                    list.addAll(bean.getResult());
                    city1Adapter.notifyDataSetChanged();
                }else {
                    UIUtils.showToastSafe(bean.getMsg());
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
