/*
 * Shows hot keywords and the user's search history as label groups, and starts searches. initView
 * requests six keywords. success fills radioGroup1 with them, then loads the history from shared
 * preferences and fills radioGroup2. search and qingkong change the history list and save it with
 * setLiShi, and the next load reads it back through getLiShi.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CommonListBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.BuyPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.FlowRadioGroup;
import obmetec.zgf.com.obmetec.utils.LabelUtil;

public class SearchActivity extends WLActivity {
    @Bind(R.id.radio_group1)
    FlowRadioGroup radioGroup1;

    @Bind(R.id.radio_group2)
    FlowRadioGroup radioGroup2;

    @Bind(R.id.maintop_searchtext)
    EditText maintop_searchtext;

    BuyPre pre;

    /**
     * Read once in initView and sent with the keyword request.
     */
    private String access_id;

    //热搜
    private List<String> list_tuijian = new ArrayList<>();
    //历史
    private List<String> list_lishi = new ArrayList<>();


    //标签个数
    private int size = 6;

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new BuyPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");

        getKeywords();
    }

    public void getKeywords() {
        showDialog();
        pre.getKeywords(access_id, size + "");
    }
    /*
    * 清空历史搜索
    * */
    @OnClick({R.id.qingkong, R.id.qingkong_img})
    public void qingkong() {

        // Saving the cleared list writes it over the stored history, so it stays cleared after a
        // restart. radioGroup2 is then redrawn from that empty list.
        list_lishi.clear();
        setLiShi();
        LabelUtil.addView(this, radioGroup2, list_lishi);

    }

    @Override
    public void initData() {

    }

    /*
    * 点击搜索
    * */
    @OnClick(R.id.tv_search)
    public void search(View view) {
        String search = maintop_searchtext.getText().toString().trim();
        if ("".equals(search)) {
            UIUtils.showToast(this,getResources().getString(R.string.input_search_content));
            return;
        }
        // Duplicates are kept, and the list has no size limit. The stored history is read first,
        // since the keyword reply that loads it may not have come.
        list_lishi = getLiShi();
        list_lishi.add(search);
        setLiShi();

        Bundle bundle=new Bundle();
        bundle.putString("type","search");
        bundle.putString("search",search);

        gotoActivityT(SearchResultActivity.class,bundle);


    }


    /*
    * 保存搜索历史
    * */
    public void setLiShi() {
        // History lives under key "select" in the private preferences file "scenelist". getLiShi
        // reads the same names, so both must change together.
        SharedPreferences mySharedPreferences = getSharedPreferences("scenelist", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();

        try {
            // If converting the list throws IOException, nothing is written and the previously
            // stored history stays.
            String select = SharePreferenceUtil.SceneList2String(list_lishi);
            editor.putString("select", select);
            // commit writes synchronously, so the history is saved before search opens the result
            // screen.
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /*
    *
    * 调取历史搜索
    *
    * */
    public List getLiShi() {
        SharedPreferences sharedPreferences = getSharedPreferences("scenelist",
                Activity.MODE_PRIVATE);
        String historyBase64 = sharedPreferences.getString("select", "");

        // On any of these exceptions, list_lishi keeps the list it held before, and that list is
        // returned.
        try {
            list_lishi = SharePreferenceUtil.String2SceneList(historyBase64);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The method has already replaced the field, so callers that assign the result write the
        // same reference back.
        return list_lishi;
    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {

            case Constants.KEYWORDS: {
                dismissDialog();

                CommonListBean bean = (CommonListBean) obj;
                if (bean.isSuccess()) {

                    // Keywords are appended, so a second successful reply would add its labels
                    // after the first set.
                    list_tuijian.addAll(bean.getResult().getList());

                    LabelUtil.addView(this, radioGroup1, list_tuijian);
                    //获取本地历史存储
                    list_lishi = getLiShi();

                    LabelUtil.addView(this, radioGroup2, list_lishi);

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

        // Closes the progress dialog from getKeywords when the request fails.
        dismissDialog();

    }

}
