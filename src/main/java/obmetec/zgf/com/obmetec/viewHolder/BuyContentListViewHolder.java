/*
 * Caches one list row's child views in public fields, so a ListView adapter can find them once and
 * reuse them when the row view is recycled.
 */
package obmetec.zgf.com.obmetec.viewHolder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.MyGridView;

/**
 * ListView控件词复用
 */
public class BuyContentListViewHolder {
	public CircleImageView circle_head;//头像
	public MyGridView gridView;//图片信息
	public ImageView img_v;//认证
	/**
	 * All three of checkbox, zan and radio are CheckBox widgets.
	 */
	public CheckBox checkbox,zan,radio;
	public TextView time,guoqi_time,tv_dianpu_name,juli,shangxiajia,message;
	public LinearLayout into_diaopu_linrar;
	public TextView dian_name,dian_content,into_dianpu,dianpu_content;
	public ImageView dian_head;
}
