/*
 * Shows a dropdown list of six fixed sort options below a given view and reports the tapped option
 * to the caller. The option list, adapter and popup are static and rebuilt on every call, so each
 * call replaces the previous popup reference. The choice is passed back as the row position turned
 * into a string.
 */
package obmetec.zgf.com.obmetec.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.adapter.ShaiXuanAdapter;
import obmetec.zgf.com.obmetec.callback.OnOrderDiaClick;

public class ShaiXuanUtils {//排序筛选弹窗


	static List<String> options = new ArrayList<>();
	static ShaiXuanAdapter mOptionAdapter;
	private static PopupWindow popupWindow;
	public static void selectShaiXuan(final Context context, final TextView line0, final OnOrderDiaClick comClick) {
		// Shared across calls; clearing before refilling keeps the list at exactly six entries
		// however often this runs.
		options.clear();
		options.add("距离由近到远");  options.add("距离由远到近");options.add("评分由高到低");
		options.add("评分由低到高");
		options.add("成交量由高到低");options.add("成交量由低到高");

		mOptionAdapter = new ShaiXuanAdapter(context, options);
		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_project_address, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that, with setOutsideTouchable, a touch outside the list
		// closes the window.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);


		ListView listView = (ListView) contentView.findViewById(R.id.listView);
		listView.setAdapter(mOptionAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Position 0 is the first option, so tapping the third row reports "2".
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 以选中项的位置回调
				comClick.onRightClick(position + "");
				popupWindow.dismiss();
			}});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		// Drops the list down directly below the anchor view.
		popupWindow.showAsDropDown(line0);
	}
}
