/*
 * Builds a full-width Dialog at the bottom of the window whose content is a vertical LinearLayout
 * of tappable TextView rows. builder() must be called first, because it creates the layout and
 * dialog that setCancelable, setCanceledOnTouchOutside and addSheetItem use. Each of those returns
 * this, so calls can be chained. show() appends a gray row with no listener, which takes the next
 * number after the rows added so far, and then shows the dialog.
 */
package obmetec.zgf.com.obmetec.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of choices at the bottom of the screen, with a cancel row added last by show().
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout layout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling a setter or addSheetItem before this throws NullPointerException, because dialog and
     * layout are still null. requestWindowFeature must come before setContentView. The light-gray
     * layout shows through the 1-pixel top margins between the white rows and acts as their
     * divider.
     */
    public ActionSheetDialog builder() {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.LTGRAY);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Adds a row; a tap closes the sheet and tells the listener the row's number (1 for the first).
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The number is fixed when the row is added: the third row added always reports 3,
        // whatever is added after it.
        final int which = layout.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(strItem);
        item.setTextSize(18);
        item.setTextColor(color.color);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        // Converts 14 dp to pixels. At density 2.0 this is 28 px of padding above and below the
        // text.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(0, pad, 0, pad);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs. With a null listener, as for
                // the row show() adds, a tap only closes the sheet.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only rows after the first get the 1-pixel gap, so no divider line appears above the
        // first row.
        lp.topMargin = which > 1 ? 1 : 0;
        layout.addView(item, lp);
        return this;
    }

    public void show() {
        addSheetItem("取消", SheetItemColor.Gray, null);
        dialog.show();
    }

    public enum SheetItemColor {
        Blue(0xFF037BFF), Gray(0xFF888888);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
