/*
 * Lets the user edit a nickname passed in as the "name" extra and returns the trimmed result to
 * the caller with result code 102. The clear icon empties the field, and an empty entry is refused
 * with a toast.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;

/**
 * 修改昵称
 * <p>
 */
public class ModifyNameActivity extends WLActivity {
    @Bind(R.id.title_right_tv)
    TextView title_right;
    @Bind(R.id.name)
    EditText name_et;

    @Override
    public int setLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        title_right.setText("保存");
        setTitleText("修改昵称");
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras, since the bundle is used here without a null
        // check.
        name_et.setText(bundle.getString("name"));
    }

    @Override
    public void initData() {

    }

    /**
     * 清空数据
     *
     * @param view
     */
    @OnClick(R.id.delete_img)
    public void delete(View view) {
        name_et.setText("");
    }

    /**
     * 提交
     *
     * @param view
     */
    @OnClick(R.id.title_right)
    public void submit(View view) {
        // Because of the trim, input made only of spaces counts as empty, and "  abc  " is
        // returned as "abc".
        String name = name_et.getText().toString().trim();
        if ("".equals(name)) {//为空
            UIUtils.showToast(this, getResources().getString(R.string.input_name));
        } else {
            //有数据
            Intent intent = new Intent();
            intent.putExtra("name", name);
            setResult(102, intent);
            finish();
        }
    }
}
