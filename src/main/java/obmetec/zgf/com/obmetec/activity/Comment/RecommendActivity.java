/*
 * Lets the user write a recommendation for a shop, attach up to nine images if they want, and post
 * it. The shop comes either from the launching intent's "dian" extra or from DianListActivity. In
 * both cases it fills the head image, name, address and distance rows and sets shopid. Images
 * return from ImagesSelectorActivity into mResults, which sheZhi_v shows in the grid. Submitting
 * with images takes two stages: UploadImg runs first, then success stores the returned path in
 * ImgPath and calls TuiJian. Without images, TuiJian runs at once and ImgPath is still null.
 */
package obmetec.zgf.com.obmetec.activity.Comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;

import obmetec.zgf.com.obmetec.App;
import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.DianDetailsBean;
import obmetec.zgf.com.obmetec.Bean.DianListBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.adapter.TupianAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.MyGridView;

/**
 *推荐
 *
 */

public class RecommendActivity extends WLActivity implements TupianAdapter.OnMyTupianDeleteClickListener{
	@Bind(R.id.dian_head) ImageView dian_head;
	@Bind(R.id.dian_name) TextView dian_name;
	@Bind(R.id.dian_content) TextView dian_content;
	@Bind(R.id.juli) TextView juli;
	@Bind(R.id.et_content) EditText et_content;

	@Bind(R.id.into_diaopu_linrar) LinearLayout into_diaopu_linrar;
	@Bind(R.id.linear_dian_wu) LinearLayout linear_dian_wu;

	@Bind(R.id.gridView) MyGridView gridView;

	@Bind(R.id.tupian_btn) ImageView tupian_btn;

	private int imgType;
	private String headpath1="";
	private String headpath2="";
	private String headpath3="";
	private int type1=0;
	private int type2=0;
	private int type3=0;

	/**
	 * The three credentials are read once from shared preferences in initView and passed unchanged
	 * to DongTaiAdd.
	 */
	private String access_id;
	private String asscess_token;
	private String deviceId;
	/**
	 * The shop uid as text. It stays null until a shop comes from the intent or from the list, and
	 * TuiJian checks it before posting.
	 */
	private String shopid;
	/**
	 * Server path of the uploaded images. It is set only from a successful UP_IMG response, and it
	 * is null when submitting without images.
	 */
	private String ImgPath;

	UserPre pre;

	@Override
	public int setLayoutId() {
		return R.layout.activity_recommend;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		setTitleText("分享");

		pre=new UserPre(this);

		access_id= SharePreferenceUtil.getSharedStringData(context, "access_id");
		asscess_token=SharePreferenceUtil.getSharedStringData(context,"access_token");
		deviceId=SharePreferenceUtil.getSharedStringData(context,"deviceId");

		Bundle bundle = getIntent().getExtras();

		// A shop passed in by the caller skips the picker: the empty row is hidden and the shop
		// row is shown, just as after a pick in onActivityResult.
		if(bundle != null && bundle.containsKey("dian")) {
			resultBean = (DianDetailsBean.ResultBean.DetailBean) bundle.getSerializable("dian");
			linear_dian_wu.setVisibility(View.GONE);
			into_diaopu_linrar.setVisibility(View.VISIBLE);
			// Only the first image of the detail bean is shown as the shop head; a shop without
			// images keeps the default head.
			if (!resultBean.getImages().isEmpty()) {
				ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + resultBean.getImages().get(0), dian_head, R.drawable.mo_head);
			}
			dian_name.setText(resultBean.getName());
			dian_content.setText(resultBean.getAddress());
			// The distance is shown with a KM suffix; for example, a distance of 2.5 is shown as
			// 2.5KM.
			juli.setText(resultBean.getDistance() + "KM");

			// Appending an empty string turns the numeric uid into the text form that is sent with
			// the post.
			shopid=resultBean.getUid()+"";
		}
	}

	@Override
	public void initData() {

	}
	/**
	 * The shop from the launching intent. It is read only in initView.
	 */
	DianDetailsBean.ResultBean.DetailBean resultBean;
	/**
	 * Both shop rows open the same list, and the pick comes back in onActivityResult under
	 * App.DianList.
	 */
	@OnClick(R.id.linear_dian_wu)
	public void SelectDian(View view){
		gotoActivityForResult(DianListActivity.class, new Bundle(), App.DianList);
	}

	@OnClick(R.id.into_diaopu_linrar)
	public void SelectDian2(View view){
		gotoActivityForResult(DianListActivity.class, new Bundle(), App.DianList);
	}
	/**
	 * Local paths of the selected images, with the selector limited to nine. Each OK selector
	 * result replaces the whole list, and delete clicks shrink it.
	 */
	ArrayList<String> mResults = new ArrayList<>();

	/**
	 * 单选点铺
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled screen can return no intent. Returning here leaves the current shop and
		// images as they were.
		if (data == null) {
			return;
		}
		switch (requestCode) {
			case App.DianList:
				linear_dian_wu.setVisibility(View.GONE);
				into_diaopu_linrar.setVisibility(View.VISIBLE);

				DianListBean.ResultBean bean = (DianListBean.ResultBean) data.getExtras().getSerializable("content");

				// The list bean's getImages value is appended to the base URL as a whole.
				ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + bean.getImages(), dian_head, R.drawable.mo_head);
				dian_name.setText(bean.getName());
				dian_content.setText(bean.getAddress());
				juli.setText(bean.getDistance() + "KM");
				shopid=bean.getUid()+"";
				break;
			case REQUEST_CODE:
				// Only an OK result replaces the selection, so backing out of the selector keeps
				// the previous images.
				if (resultCode == RESULT_OK) {
					mResults = data.getStringArrayListExtra("selector_results");
					assert mResults != null;
					sheZhi_v();
				}
				break;
		}
	}

	TupianAdapter adapter;
	private void sheZhi_v(){
		// The add button hides at nine images, the selector's limit, and comes back once a delete
		// brings the count down to eight.
		if(mResults.size() >= 9){
			tupian_btn.setVisibility(View.GONE);
		} else {
			tupian_btn.setVisibility(View.VISIBLE);
		}
		// A new adapter over the same list is built on every change, and the grid is pointed at
		// it.
		adapter=new TupianAdapter(this, mResults, this);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@OnClick({R.id.title_back})
	public void back(View view){
		finish();
	}

	@OnClick(R.id.title_right_tv)
	public void submit(View view){
		// With images, posting waits for the upload; success then calls TuiJian once ImgPath is
		// set.
		if (mResults.size() != 0) {
			pre.UploadImg("shop", mResults);
		}else{
			TuiJian();
		}
	}

	public void TuiJian(){
		String content = et_content.getText().toString().trim();
		// The checks run in order, text first, so an empty text is reported even when no shop is
		// chosen. The progress dialog opens only once both checks pass.
		if("".equals(content)){
			UIUtils.showToast(this, "请输入推荐内容");
		}else if(shopid == null || "".equals(shopid)){
			UIUtils.showToast(this,"请选择店铺");
		}else {
			showDialog();
			pre.DongTaiAdd(asscess_token,access_id,deviceId,shopid,content,ImgPath);
		}
	}

	@Override
	public void success(Object obj, int requestCode) {
		// The dialog is closed for every response. When isSuccess is false in either case, nothing
		// else happens and the form stays open.
		dismissDialog();
		switch (requestCode){
			case Constants.UP_IMG://图片
				dismissDialog();
				CommonBean uploadBean = (CommonBean) obj;
				if (uploadBean.isSuccess()){
					ImgPath = uploadBean.getResult();
					// Continues the submit chain with ImgPath now holding the uploaded path.
					TuiJian();
				}
				break;
			case Constants.DONGTAI_ADD:
				BaseBean commonBean=(BaseBean)obj;
				if (commonBean.isSuccess()){
					UIUtils.showToastSafe("推荐成功");
					// Finishing ends the flow; no result is set for the caller.
					finish();
				}
				break;
		}
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		// Any failed request closes the progress dialog so the form can be used again.
		dismissDialog();
	}

	/**
	 * This must differ from App.DianList, because both are case labels in the same switch in
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE = 732;
	/**
	 * 上传图片
	 */
	@OnClick(R.id.tupian_btn)
	public void selectImages(){
		Intent intent = new Intent(this, ImagesSelectorActivity.class);
		// max number of images to be selected
		intent.putExtra("selector_max_image_number", 9);
		// min size of image which will be shown; to filter tiny images (mainly icons)
		intent.putExtra("selector_min_image_size", 100000);
		// show camera or not
		intent.putExtra("selector_show_camera", true);
		// pass current selected images as the initial value
		intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
		// start the selector
		startActivityForResult(intent, REQUEST_CODE);
	}
	@Override
	public void onMyTupianDeleteClick(View view, int position) {
		// Removes the entry from the same list the adapter shows, then rebuilds the grid and
		// rechecks the nine-image limit. The shortened list also becomes the selector's starting
		// selection next time.
		mResults.remove(position);
		sheZhi_v();
	}
}
