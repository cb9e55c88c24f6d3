/*
 * Lets a user apply for a shop or edit an existing one, with shop type, name, contact, phone, two
 * commission rates, a map address, a description and images. initView reads session values from
 * shared preferences and, when a shop id is stored, asks SellPre for that shop so success can fill
 * the form. Submitting uploads the images first, then passes the returned path with the checked
 * fields to ApplyDian, whose success stores the shop id and closes the screen. The address picker,
 * the type dialog, the image selector and background downloads all feed mResults and mResults2,
 * which must stay in the same index order.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.App;
import obmetec.zgf.com.obmetec.Bean.ApplyDianBean;
import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.DianTypeBean;
import obmetec.zgf.com.obmetec.Bean.GetDianBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.adapter.MySelectRoleListViewAdapter;
import obmetec.zgf.com.obmetec.adapter.TupianAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.SellPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.EditTextUtils;
import obmetec.zgf.com.obmetec.utils.MyGridView;
import obmetec.zgf.com.obmetec.utils.ToImg3;
import obmetec.zgf.com.obmetec.utils.ToImg4;

/**
 * Implements the adapter's delete callback so removing a thumbnail also drops its upload file.
 */
public class ApplyDianActivity extends WLActivity implements TupianAdapter.OnMyTupianDeleteClickListener{
    @Bind(R.id.et_dianname)
    EditText et_dianname;
    @Bind(R.id.dian_select)
    TextView dian_select;
    @Bind(R.id.et_man_name)
    EditText et_man_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.raltive_bottom)
    RelativeLayout raltive_bottom;
    @Bind(R.id.to_address)
    TextView to_address;
    @Bind(R.id.et_dianpu_address)
    EditText et_dianpu_address;
    @Bind(R.id.tv_dianpu_address)
    TextView tv_dianpu_address;
    @Bind(R.id.et_pinglun_obmetec)
    EditText et_pinglun_obmetec;
    @Bind(R.id.et_maijia_fanli)
    EditText et_maijia_fanli;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;

    /**
     * Names shown in the type dialog, kept in the same order as dataSource so a clicked row's
     * position indexes the matching type bean.
     */
    private List<String> dataSource_selectRole = new ArrayList<>();
    private List<DianTypeBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Static, so it holds the last type dialog built by any instance; the row and close handlers
     * dismiss whatever it holds at that moment.
     */
    private static AlertDialog dialog;
    private MySelectRoleListViewAdapter adapter;
    private TupianAdapter adapter1;
    private SellPre pre;
    /**
     * Set from the upload response in success and sent with the application, which is why Shenqing
     * only runs from the UP_IMG callback.
     */
    private String ImgPath;
    private int type1 = 0;
    private int type2 = 0;
    private int type3 = 0;
    private int type_img = 0;
    private String access_id;
    private String asscess_token;
    private String deviceId;
    String province = "";
    String city = "";
    String country = "";
    String xiangxi = "";
    private String lng;
    private String lat;
    /**
     * Read in initView; null or empty means a new application, and any other value switches the
     * screen to edit mode.
     */
    private String ship_id;
    /**
     * Holds either the type of the loaded shop or the uid of the row picked in the type dialog;
     * Shenqing checks the shown type text, not this value.
     */
    private String TypeId;

    /**
     * mResults holds the displayed image paths or URLs. mResults2 holds the local files to upload,
     * in the same order; a URL's place holds null until its download is saved, so deletion by
     * index removes the same image from both.
     */
    ArrayList<String> mResults = new ArrayList<>();
    ArrayList<File> mResults2 = new ArrayList<>();
    /**
     * onActivityResult tells the image selector's result apart from the address picker's by this
     * code.
     */
    private static final int REQUEST_CODE = 733;

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_dian;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // Created before the shop request below, which needs it; its replies arrive in success and
        // onFaild.
        pre = new SellPre(this);
        ship_id = SharePreferenceUtil.getSharedStringData(context, "ship_id");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        EditTextUtils.setPricePoint(et_pinglun_obmetec);
        EditTextUtils.setPricePoint(et_maijia_fanli);
        // Prefixing with "" turns the value into a string, so a stored empty string also selects
        // the apply title and skips loading.
        if (ship_id==null||"".equals(""+ship_id)){
            setTitleText("申请店铺");
        }else {
            setTitleText("编辑店铺");
            // The reply arrives in success under GET_Dian, which fills the fields and starts the
            // image downloads.
            pre.getDianMessage(asscess_token, access_id, deviceId);
        }

        et_dianpu_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the address is cleared, the editable field hides and the placeholder that
                // opens the picker shows again, so an address can only come back by picking one.
                if ("".equals(et_dianpu_address.getText().toString().trim())) {
                    et_dianpu_address.setVisibility(View.GONE);
                    tv_dianpu_address.setVisibility(View.VISIBLE);
                }
            }
        });
        et_dianpu_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Both address entries open NearByActivity in select mode; the reply comes back in
     * onActivityResult under App.Address.
     */
    @OnClick(R.id.tv_dianpu_address)
    public void dianpu(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "select");
        gotoActivityForResult(NearByActivity.class, bundle,App.Address);
    }

    @OnClick(R.id.to_address)
    public void dianpuImg(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "select");
        gotoActivityForResult(NearByActivity.class, bundle,App.Address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored for both request codes; the address case does not
        // check resultCode.
        if (data != null) {
            switch (requestCode) {
                case App.Address:
                    // Keeps the picked region, detail line and coordinates for the application;
                    // showing the edit field and hiding the placeholder reverses the swap made by
                    // the text watcher.
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("country");
                    xiangxi = data.getStringExtra("xiangxi");
                    lng = data.getStringExtra("longitude");
                    lat = data.getStringExtra("latitude");
                    et_dianpu_address.setText(xiangxi);
                    et_dianpu_address.setVisibility(View.VISIBLE);
                    tv_dianpu_address.setVisibility(View.GONE);
                    break;
                case REQUEST_CODE:
                    if (resultCode == RESULT_OK) {
                        // The returned list replaces mResults, and mResults2 is rebuilt from it
                        // below in the same order.
                        mResults = data.getStringArrayListExtra("selector_results");
                        assert mResults != null;
                        sheZhi_v();
                        mResults2.clear();
                        //网络图片先下载保存为本地文件再上传
                        for (final String path : mResults)
                            if (path.contains("http://") || path.contains("https://")) {
                                // Downloads run on background threads; each file is put in its
                                // image's place on the UI thread, unless the image was deleted.
                                mResults2.add(null);
                                // Network and file work runs off the UI thread; if saving throws,
                                // the slot stays null and submit keeps asking the user to wait.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = ToImg3.returnBitMap(path);



                                        Log.e("post", "" + bitmap);

                                        try {
                                            putDownloaded(path, ToImg4.saveFile(ApplyDianActivity.this, bitmap));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();

                            }else{
                                // Local paths are wrapped as files at once, so they are ready for
                                // upload without waiting.
                                File file = new File(path);
                                mResults2.add(file);
                            }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.dian_select, R.id.dian_select_img})
    public void selectDian(View view) {
        // The loading dialog stays up until the type list arrives in success under DIAN_TYPE or
        // the request fails in onFaild.
        showDialog();
        pre.getDianType();
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // At least one image is needed, and every remote image has to be downloaded first.
        if (mResults2.size()<=0) {
            UIUtils.showToast("请选择至少一张图片");
        }else if (mResults2.contains(null)) {
            UIUtils.showToast("图片加载中，请稍候");
        }else {
            showDialog();
            // Shenqing checks the form and sends the application only after UP_IMG succeeds, so a
            // field error is reported after the upload, and the next submit uploads again.
            pre.UploadImg2("shop", mResults2);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // Every response closes the loading dialog before it is handled, so the later dismiss
        // calls in each case repeat this one.
        dismissDialog();
        switch (requestCode) {
            case Constants.UP_IMG:
                dismissDialog();
                CommonBean commonBean = (CommonBean) obj;
                // A failed upload shows no message here and does not call Shenqing.
                if (commonBean.isSuccess()) {
                    ImgPath = commonBean.getResult();
                    Shenqing();
                }
                break;
            case Constants.DIAN_TYPE://获取店铺类型
                dismissDialog();
                DianTypeBean typeListBean = (DianTypeBean) obj;
                if (typeListBean.isSuccess()) {
                    getRoleListSuccess(obj);
                    dismissDialog();
                } else {
                    UIUtils.showToastSafe(typeListBean.getMsg());
                }
                break;
            case Constants.APPLY_DIAN://申请店铺
                dismissDialog();
                ApplyDianBean applyBean = (ApplyDianBean) obj;
                if (applyBean.isSuccess()) {
                    UIUtils.showToast(this, "申请成功");
                    // Storing the new shop id makes the next visit open in edit mode; the caller
                    // receives result code 105.
                    SharePreferenceUtil.setSharedStringData(context, "ship_id", "" + applyBean.getResult().getShopId());
                    SharePreferenceUtil.setSharedStringData(context, "seller", "true");
                    Intent intent = new Intent();
                    setResult(105, intent);
                    finish();
                } else {
                    UIUtils.showToastSafe(applyBean.getMsg());
                    // Either of these two error codes shows the message again, opens LoginActivity
                    // and closes this screen.
                    if ("40052".equals(applyBean.getError_code()) || "40053".equals(applyBean.getError_code())) {
                        UIUtils.showToast(this, applyBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case Constants.GET_Dian://获取店铺信息
                dismissDialog();
                GetDianBean dianBean = (GetDianBean) obj;
                if (dianBean.isSuccess()) {
                    GetDianBean.ResultBean result = dianBean.getResult();
                    String description;
                    // Each null value from the server becomes an empty string before it is shown
                    // or stored.
                    if (result.getRemark() == null) {
                        description = "";
                    } else {
                        description = result.getRemark();
                    }
                    TypeId = result.getType();
                    String type;
                    if (result.getTypeName() == null) {
                        type = "";
                    } else {
                        type = result.getTypeName();
                    }
                    String scalePerson;
                    if (result.getContact() == null) {
                        scalePerson = "";
                    } else {
                        scalePerson = result.getContact();
                    }
                    String address;
                    if (result.getAddress() == null) {
                        address = "";
                    } else {
                        address = result.getAddress();
                    }
                    String shopName;
                    if (result.getName() == null) {
                        shopName = "";
                    } else {
                        shopName = result.getName();
                    }
                    String mobilePhone;
                    if (result.getTelephone() == null) {
                        mobilePhone = "";
                    } else {
                        mobilePhone = result.getTelephone();
                    }

                    province = result.getPname() == null ? "" : result.getPname();
                    city = result.getCname() == null ? "" : result.getCname();
                    country = result.getConame() == null ? "" : result.getConame();
                    // The coordinates come from the stored shop, so an edit submitted without
                    // picking a new address sends these values.
                    lat = result.getLatitude() == null ? "" : result.getLatitude();
                    lng = result.getLongitude() == null ? "" : result.getLongitude();

                    String commentatorRate;
                    if (result.getCommentatorRate() == null) {
                        commentatorRate = "";
                    } else {
                        commentatorRate = result.getCommentatorRate();
                    }
                    String buyerRate;
                    if (result.getBuyerRate() == null) {
                        buyerRate = "";
                    } else {
                        buyerRate = result.getBuyerRate();
                    }

                    et_pinglun_obmetec.setText(commentatorRate);
                    et_maijia_fanli.setText(buyerRate);
                    dian_select.setText(type);
                    et_dianname.setText(shopName);
                    et_man_name.setText(scalePerson);
                    et_phone.setText(mobilePhone);
                    // An empty address shows the picker placeholder; otherwise the address goes
                    // into the editable field.
                    if ("".equals(address)) {
                        tv_dianpu_address.setVisibility(View.VISIBLE);
                        et_dianpu_address.setVisibility(View.GONE);
                    } else {
                        tv_dianpu_address.setVisibility(View.GONE);
                        et_dianpu_address.setVisibility(View.VISIBLE);
                        et_dianpu_address.setText(address);
                    }
                    et_content.setText(description);

                    //图片
                    for (int i = 0; i < result.getImages().size(); i++) {
                        // Server image paths get a fixed server base in front and are appended to
                        // mResults, which then goes through the same download steps as a selector
                        // result.
                        mResults.add("http://203.0.113.10:80/promotion" + result.getImages().get(i) + "");
                    }

                    sheZhi_v();
                    mResults2.clear();
                    // Rebuilt in mResults order, the same way as after the image selector.
                    for (final String path : mResults)
                        if (path.contains("http://") || path.contains("https://")) {
                            mResults2.add(null);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = ToImg3.returnBitMap(path);



                                    Log.e("post", "" + bitmap);

                                    try {
                                        putDownloaded(path, ToImg4.saveFile(ApplyDianActivity.this, bitmap));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        }else{
                            File file = new File(path);
                            mResults2.add(file);
                        }
                } else {
                    UIUtils.showToastSafe(dianBean.getMsg());
                    if ("40052".equals(dianBean.getError_code()) || "40053".equals(dianBean.getError_code())) {
                        UIUtils.showToast(this, dianBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts a downloaded image's file in the image's place on the UI thread, unless the image was
     * deleted meanwhile.
     */
    private void putDownloaded(final String path, final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread, where every other change to both lists happens, so the
                // index cannot shift between lookup and set; indexOf returns the first equal path.
                if (mResults.contains(path)) {
                    mResults2.set(mResults.indexOf(path), file);
                }
            }
        });
    }

    private void getRoleListSuccess(Object obj) {
        DianTypeBean typeListBean = (DianTypeBean) obj;
        if (typeListBean.isSuccess()) {
            // Both lists are cleared and refilled together so that row positions keep matching
            // dataSource.
            dataSource.clear();
            dataSource_selectRole.clear();
            dataSource.addAll(typeListBean.getResult());
            for (DianTypeBean.ResultBean typeBean : dataSource) {
                dataSource_selectRole.add(typeBean.getName());
            }
            aboutShowPopupWindow();
        } else {
            Toast.makeText(this, typeListBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        dismissDialog();
    }

    private void aboutShowPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // A new dialog is built each time the type list arrives, and it replaces the static
        // reference.
        View layout = inflater.inflate(R.layout.dialog_fenlei, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        builder.setView(layout);
        ImageView guanbi = (ImageView) layout.findViewById(R.id.guanbi);
        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText("店铺类型");
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        adapter = new MySelectRoleListViewAdapter(dataSource_selectRole);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataSource directly, which holds because the adapter shows
                // dataSource_selectRole, built in the same order.
                dian_select.setText(dataSource.get(position).getName());
                TypeId = "" + dataSource.get(position).getUid();
                dialog.dismiss();
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public void Shenqing() {
        // Checks run in field order and stop at the first failure, so one submit shows at most one
        // message.
        String type = dian_select.getText().toString().trim();
        if ("".equals(type)) {
            UIUtils.showToast(this, getResources().getString(R.string.select_dian_type));
        } else {
            String shopName = et_dianname.getText().toString().trim();
            if ("".equals(shopName)) {
                UIUtils.showToast(this, getResources().getString(R.string.input_dian_name));
            } else {
                String scalePerson = et_man_name.getText().toString().trim();
                if ("".equals(scalePerson)) {
                    UIUtils.showToast(this, getResources().getString(R.string.input_man_name));
                } else {
                    String mobilePhone = et_phone.getText().toString().trim();
                    if ("".equals(mobilePhone)) {
                        UIUtils.showToast(this, getResources().getString(R.string.input_man_phone));
                    } else {
                        String commentatorRate = et_pinglun_obmetec.getText().toString().trim();
                        String buyerRate = et_maijia_fanli.getText().toString().trim();
                        // Blank rates count as 0 for the total check, skip the minimum check, and
                        // are sent as 2 afterwards. For example, 5 and blank give 5 and 0, both
                        // checks pass with a total of 5, and 5 and 2 are sent; 60 and 40 total 100
                        // and are refused.
                        if ("".equals(commentatorRate)) {
                            commentatorRate = "0";
                        }
                        if ("".equals(buyerRate)) {
                            buyerRate = "0";
                        }
                        double commentatorRateValue = Double.parseDouble(commentatorRate);
                        double buyerRateValue = Double.parseDouble(buyerRate);

                        Double total = commentatorRateValue + buyerRateValue;


                        if (commentatorRateValue < 2 && !"".equals(et_pinglun_obmetec.getText().toString().trim())) {
                            UIUtils.showToast(this, "分享佣金比例不能小于2%");
                        } else if (buyerRateValue < 2 && !"".equals(et_maijia_fanli.getText().toString().trim())) {
                            UIUtils.showToast(this, "买家返利比例不能小于2%");
                        } else if (total > 99) {
                            UIUtils.showToast(this, "分享佣金和买家返利总比例不能大于99%");
                        } else {
                            if ("".equals(et_pinglun_obmetec.getText().toString().trim())) {
                                commentatorRate = "2";
                            }

                            if ("".equals(et_maijia_fanli.getText().toString().trim())) {
                                buyerRate = "2";
                            }

                            String address = et_dianpu_address.getText().toString().trim();
                            if ("".equals(address)) {
                                UIUtils.showToast(this, getResources().getString(R.string.select_dian_address));
                            } else {
                                String description = et_content.getText().toString().trim();
                                if ("".equals(description)) {
                                    UIUtils.showToast(this, getResources().getString(R.string.input_dian_jianjie));
                                } else {
                                    //发起网络请求
                                    showDialog();
                                    // ImgPath from the earlier upload goes with the fields, and
                                    // the reply returns to success under APPLY_DIAN.
                                    pre.ApplyDian(asscess_token, access_id, deviceId, TypeId, shopName, scalePerson, mobilePhone,
                                            province, city, country, address, lng + "", lat + "", description, ImgPath, commentatorRate, buyerRate);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private void sheZhi_v() {


        gridView.setVisibility(View.VISIBLE);
        // The add button hides at 9 images, the same maximum that selectImages gives the selector.
        if (mResults.size()<9) {
            tupian_btn.setVisibility(View.VISIBLE);
        }else {
            tupian_btn.setVisibility(View.GONE);
        }
        // Fewer than 3 images use one column each and a width of n thirds of 81% of the screen.
        // For example, on a 1080 px display, 2 images give 874*2/3 = 582 px wide and 1080*24/100 =
        // 259 px high.
        if (mResults.size()<3) {
            gridView.setNumColumns(mResults.size());
            int displayWidth = UIUtils.getDisplayWidth(this);
            ViewGroup.LayoutParams lp2 = gridView.getLayoutParams();
            lp2.width = displayWidth*81/100*mResults.size()/3;
            lp2.height = displayWidth*24/100;
            gridView.setLayoutParams(lp2);
        }else {
            gridView.setNumColumns(3);
            int displayWidth = UIUtils.getDisplayWidth(this);
            ViewGroup.LayoutParams lp2 = gridView.getLayoutParams();
            lp2.width = displayWidth*81/100;
            // Each row is 24% of the screen width high, so 3 images take one row, 4 to 6 take two
            // rows and 7 or more take three.
            if (mResults.size()>3 && mResults.size()<7){
                lp2.height = displayWidth*48/100;
            }else if (mResults.size()>6 ){
                lp2.height = displayWidth*72/100;
            }else if (mResults.size()==3){
                lp2.height = displayWidth*24/100;
            }
            gridView.setLayoutParams(lp2);
        }

        // With no images, the grid (0 columns and width 0 from above) is hidden and the add button
        // gets its default icon back.
        if (mResults.size()==0){

            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.drawable.add_img);
        }


        // A new adapter over the current mResults is set on every call, so a replaced mResults
        // list is picked up here.
        adapter1 = new TupianAdapter(this, mResults, this);
        gridView.setAdapter(adapter1);//适配器
        adapter1.notifyDataSetChanged();

    }

    @Override
    public void onMyTupianDeleteClick(View v, int i) {
        // Removes the same index from both lists, which keep one order.
        mResults.remove(i);
        mResults2.remove(i);
        // Re-laying out shows the add button again once the count drops below 9.
        sheZhi_v();
    }

    @OnClick(R.id.tupian_btn)
    public void selectImages() {
        Intent intent = new Intent(ApplyDianActivity.this, ImagesSelectorActivity.class);
        // Passing mResults as the initial selection lets the selector start from the current
        // images; its result replaces both lists in onActivityResult.
        intent.putExtra("selector_max_image_number", 9);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        startActivityForResult(intent, REQUEST_CODE);


    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        // Whichever request failed, the loading dialog is closed here.
        super.onFaild(requestCode, isOnCallback, ex);
        dismissDialog();
    }
}
