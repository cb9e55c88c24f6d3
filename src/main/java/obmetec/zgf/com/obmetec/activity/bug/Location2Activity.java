/*
 * Shows the counties for an id passed in by the caller and returns the tapped name. initData reads
 * the id, hides the location row, starts the county request behind a progress dialog and wires up
 * the list. The reply arrives in success, which fills the list the adapter draws from. A tap sends
 * the county name back with result code 101 and closes the screen.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.BeanGetCountyByCityId;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.adapter.City2Adapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;

public class Location2Activity extends WLActivity {
    @Bind(R.id.city_list)
    ListView city_list;
    @Bind(R.id.linear_dingwei)
    LinearLayout linear_dingwei;

    UserPre pre;
    //省id
    String cityId = "";
    /**
     * Holds the rows from each successful reply. The adapter is built on this same list, so
     * success only has to append and notify.
     */
    List<BeanGetCountyByCityId.ResultBean> list = new ArrayList<>();
    //适配器
    City2Adapter cityAdapter;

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

        // The id is read under the key "provinceId". getExtras() must be non-null here, so the
        // starting intent has to carry a bundle.
        cityId = getIntent().getExtras().getString("provinceId");
        showDialog();

        cityAdapter = new City2Adapter(this, list);

        pre.getCountyByCityId(cityId);
        city_list.setAdapter(cityAdapter);

        city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent();
                    intent.putExtra("name", list.get(position).getCountyName());
                    // The caller gets this code with the "name" extra; for example, tapping
                    // position 2 returns the third row's county name.
                    setResult(101, intent);
                    finish();


            }
        });

    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {

            case Constants.Get_All_QU: {
                dismissDialog();
                BeanGetCountyByCityId bean = (BeanGetCountyByCityId) obj;
                if (bean.isSuccess()) {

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
        // Closes the dialog opened in initData when the request fails, after the base class's own
        // failure handling.
        dismissDialog();
    }

}
