/*
 * Takes an amount for a shop and pays it through one of two channels. initView reads the stored
 * access id, token and device id, plus the dynamic id and shop bean from the intent, and registers
 * a result receiver. submit checks the amount and opens a popup where picking "zfb" or "wx" calls
 * pay. The reply reaches success, which starts WxinPayUtil or PayDemoActivity with the returned
 * order id. A broadcast with wxresulttype 0, or an "isSucess" result of true, closes this screen.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.Bean.PayBean;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.alipay.PayDemoActivity;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.EditTextUtils;
import obmetec.zgf.com.obmetec.wxapi.weixinpay.WxinPayUtil;

public class PayDianActivity extends WLActivity {

    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tv_name)
    TextView tv_name;

    UserPre pre;
    /**
     * Credentials read from shared preferences in initView and sent with every payment request.
     */
    private String access_id;
    private String asscess_token;
    private String money;
    /**
     * Set to "zfb" or "wx" by the popup. success tests only for "wx", so any other value takes the
     * PayDemoActivity path.
     */
    private String type;//选择方式

    private String shopId;
    private String dynamicId;
    private String deviceId;


    @Override
    public int setLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new UserPre(this);
        setTitleText("支付");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId=SharePreferenceUtil.getSharedStringData(context, "deviceId");

        Bundle bundle = getIntent().getExtras();

        dynamicId = bundle.getString("dynamicId");

        // The caller must put the shop's detail bean under "bean"; its uid, first image and name
        // fill the screen.
        DianDetailsBean.ResultBean.DetailBean saoBean = (DianDetailsBean.ResultBean.DetailBean) bundle.getSerializable("bean");

        shopId=saoBean.getUid()+"";
        // getImages() must hold at least one path, which is appended to a fixed server prefix. The
        // drawable is the placeholder.
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + saoBean.getImages().get(0), imageView
                , R.drawable.dianpu_details_moren);

        // A null shop name becomes "", so the label never shows the word null.
        String s=saoBean.getName()==null?"":saoBean.getName();

        tv_name.setText("向商家"+s+"支付");
        //检测输入框小数点个数
        EditTextUtils.setPricePoint(et_money);

        //注册广播
        IntentFilter filter=new IntentFilter("YGPAYRESULT");
        // Registered here and unregistered in onDestroy. The two must stay paired, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(receiver,filter);

    }

    /*
    * 微信支付结果广播，结果为0时关闭页面
    * */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a wxresulttype of 0 closes the screen; any other value leaves it open.
            int flag=intent.getExtras().getInt("wxresulttype");
            if(flag==0){
                finish();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除广播
        unregisterReceiver(receiver);
    }

    @Override
    public void initData() {
    }

    /*
    *
    * 支付
    *
    * */

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // Kept in the field, so pay sends the amount as it was when submit was tapped. Blank or
        // whitespace-only input stops here, and no other check is made before the popup.
        money = et_money.getText().toString().trim();
        if ("".equals(money)) {
            UIUtils.showToast("请输入金额");
            return;
        }

        showPopwindow();
    }

    private void showPopwindow() {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_window_tixian, null);

        //创建一个PopuWidow对象
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        //使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        pw.setFocusable(true);
        //设置背景
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // Gives the popup a background, which PopupWindow needs before outside touches can close
        // it. Being transparent, it adds no color of its own.
        pw.setBackgroundDrawable(dw);
        //设置位置
        pw.showAtLocation((View) findViewById(R.id.tv_submit), Gravity.BOTTOM, 0, 0);
        //获取控件
        TextView textView = (TextView) view.findViewById(R.id.first);
        TextView textView2 = (TextView) view.findViewById(R.id.second);
        Button button = (Button) view.findViewById(R.id.third);
        //添加按钮监听
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a channel calls pay directly. The popup stays shown until the third
                // button dismisses it.
                type = "zfb";
                pay();

            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    type = "wx";
                pay();

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        //监听关闭
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void pay() {
        showDialog();
        // Arguments go in this order: token, access id, device id, shop id, dynamic id, amount.
        pre.Pay(asscess_token, access_id,deviceId,shopId,dynamicId, money);

    }

    //处理activity页面点击支付宝支付返回值

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 2 is the one used to start PayDemoActivity in success. Only an
            // "isSucess" extra of true closes this screen; any other result leaves it open.
            case 2: {
                if (data != null) {
                    boolean isSucess = data.getBooleanExtra("isSucess", false);
                    if (isSucess) {

                        finish();//关闭该页面（等同于 back）
                    }
                }

            }
            break;

        }


    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {

            case 151: {
                dismissDialog();
                PayBean bean = (PayBean) obj;
                if (bean.isSuccess()) {

                    // The amount is read again from the field at reply time, not taken from the
                    // money field that was sent.
                    String money = et_money.getText().toString().trim();
                    String id = bean.getResult().getOrderId() + "";

                    if ("wx".equals(type)) {

                        WxinPayUtil.wxinPay(PayDianActivity.this, id + "", money, 1);
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setClass(this, PayDemoActivity.class);
                        intent2.putExtra("orderSn",  id);
                        intent2.putExtra("oderZmoney", money);
                        intent2.putExtra("goodsDes", "");
                        // The outcome comes back to onActivityResult under request code 2.
                        startActivityForResult(intent2, 2);


                    }

                } else {
                    UIUtils.showToastSafe(bean.getMsg());

                    // For either of these two error codes, a second toast is shown and the login
                    // screen opens, after the general message toast above.
                    if ("40052".equals(bean.getError_code()) || "40053".equals(bean.getError_code())) {
                        UIUtils.showToast(this, bean.getMsg());
                        gotoActivityT(LoginActivity.class);

                    }

                }

            }
            break;


        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the dialog opened in pay when the request fails.
        dismissDialog();
    }


}
