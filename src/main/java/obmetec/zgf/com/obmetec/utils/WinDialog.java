/*
 * Builds modal confirm dialogs from custom layouts, with one or two buttons and a callback for
 * each. Both methods show the dialog first and only then replace its window content, and neither
 * dialog can be closed by the back key or an outside touch, only by its buttons. showOrderDialog
 * differs by using an editable field whose trimmed text goes to the right button's callback.
 */
package obmetec.zgf.com.obmetec.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.callback.OnCommonDiaClick;
import obmetec.zgf.com.obmetec.callback.OnOrderDiaClick;

/**
 * 弹窗统一类
 */
public class WinDialog {

	//普通单个和两个按钮
	public static void showCommenDialog(Context contxt, String tile, String stitle,String bnLeftStr,String bnRightStr,
                                        final OnCommonDiaClick comClick, boolean isSigle) {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(contxt).inflate(R.layout.dialog_common, null);
		final Dialog dialog = new AlertDialog.Builder(contxt).create();
		dialog.setCancelable(false);
		// Shown before the content is swapped in, since AlertDialog installs its own layout when
		// first shown and would otherwise override the custom one.
		dialog.show();
		// A transparent window background leaves only the layout's own drawing visible, without
		// the default dialog frame.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.getWindow().setContentView(layout);
		TextView tv_title = (TextView) layout.findViewById(R.id.tv_title1);
		TextView tv_stitle = (TextView) layout.findViewById(R.id.tv_stitle);
		TextView tv_left = (TextView) layout.findViewById(R.id.tv_left);
		TextView tv_right = (TextView) layout.findViewById(R.id.tv_right);
		View view_line = layout.findViewById(R.id.view_line);
		tv_title.setText(tile);
		// Only null hides the subtitle; an empty string still leaves the view visible.
		if (stitle != null)
			tv_stitle.setText(stitle);
		else
			tv_stitle.setVisibility(View.GONE);
		tv_left.setText(bnLeftStr);
		// In single mode the right button and view_line are hidden, so bnRightStr is ignored.
		if (!isSigle) {
			tv_right.setText(bnRightStr);
		} else {
			tv_right.setVisibility(View.GONE);// 是一个不显示右边按钮
			view_line.setVisibility(View.GONE);
		}

		tv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The callback is optional; the dialog closes after it returns either way.
				if (comClick != null)
					comClick.onleftClick();
				dialog.dismiss();
			}
		});

		tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (comClick != null)
					comClick.onRightClick();
				dialog.dismiss();
			}
		});
	}





	public static void showOrderDialog(Context contxt, String tile, String stitle, String bnLeftStr, String bnRightStr,
											final OnOrderDiaClick comClick, boolean isSigle) {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(contxt).inflate(R.layout.dialog_order, null);
		final Dialog dialog = new AlertDialog.Builder(contxt).create();
		dialog.setCancelable(false);
		dialog.show();

		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.getWindow().setContentView(layout);
		// Clearing these flags lets the EditText take focus and bring up the soft keyboard inside
		// the AlertDialog window.
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// The keyboard starts hidden and the window resizes when it opens.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		TextView tv_title = (TextView) layout.findViewById(R.id.tv_title1);
		final EditText tv_stitle = (EditText) layout.findViewById(R.id.tv_stitle);

		TextView tv_left = (TextView) layout.findViewById(R.id.tv_left);
		TextView tv_right = (TextView) layout.findViewById(R.id.tv_right);
		View view_line = layout.findViewById(R.id.view_line);
		tv_title.setText(tile);
		// The subtitle is only a hint here, so the field starts empty; a null subtitle leaves it
		// with no hint.
		if (stitle != null) tv_stitle.setHint(stitle);

		tv_left.setText(bnLeftStr);
		if (!isSigle) {
			tv_right.setText(bnRightStr);
		} else {
			tv_right.setVisibility(View.GONE);// 是一个不显示右边按钮
			view_line.setVisibility(View.GONE);
		}
		tv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (comClick != null)
					comClick.onleftClick();
				dialog.dismiss();
			}});

		tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (comClick != null)
					comClick.onRightClick(tv_stitle.getText().toString().trim());
				dialog.dismiss();
			}
		});
	}



}
