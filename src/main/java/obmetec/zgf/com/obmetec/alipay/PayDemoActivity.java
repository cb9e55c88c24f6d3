/*
 * Builds an order string from the orderSn, oderZmoney and goodsDes extras and runs Alipay's
 * blocking payV2 call on a worker thread. It then returns to the caller with a boolean isSucess
 * extra, which is true only for resultStatus 9000.
 */
package obmetec.zgf.com.obmetec.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands the order in its extras to Alipay on a worker thread and returns "isSucess" (resultStatus
 * "9000") to the caller.
 */
public class PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra is appended as the text null.
        final String orderInfo = "out_trade_no=" + intent.getStringExtra("orderSn")
                + "&total_amount=" + intent.getStringExtra("oderZmoney")
                + "&subject=" + intent.getStringExtra("goodsDes");
        new Thread() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(PayDemoActivity.this).payV2(orderInfo, true);
                // setResult and finish run back on the main thread once payV2 returns.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, new Intent().putExtra("isSucess", "9000".equals(result.get("resultStatus"))));
                        finish();
                    }
                });
            }
        }.start();
    }
}
