/*
 * Shows a two-button confirmation dialog built from the dialog_common layout and reports which
 * button was pressed through OnCommonDiaClick. The caller passes a title, an optional subtitle,
 * optional left text and right text. Each button runs its callback, if one is given, and then
 * dismisses the dialog. A separate static EditText reference backs getTv_text, which reads that
 * field's text without touching the dialog.
 */
package obmetec.zgf.com.obmetec.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obmetec.zgf.com.obmetec.R;

public class MyDialog {
    /**
     * Static field; getTv_text returns an empty string while it is unset.
     */
    private static  EditText  tv_text;

    public static String getTv_text() {
        // A blank field and an unset field both give "", so callers cannot tell the two cases
        // apart.
        if (tv_text == null || tv_text.getText().toString().equals("")){
            return "";
        }else {
            return tv_text.getText().toString();
        }

    }

    public static void showCommenDialog(Context contxt, String tile,
                                        String stitle,  String bnLeftStr, String bnRightStr,
                                        final MyDialog.OnCommonDiaClick comClick) {

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(contxt)
                .inflate(R.layout.dialog_common, null);
        final Dialog dialog = new AlertDialog.Builder(contxt).create();
        dialog.setCancelable(false);//点击外面不消失
        // show() has to come before setContentView on the window: an AlertDialog installs its own
        // content when shown, which would replace a view set earlier.
        dialog.show();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(layout);

        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title1);
        TextView tv_stitle = (TextView) layout.findViewById(R.id.tv_stitle);
        TextView tv_left = (TextView) layout.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) layout.findViewById(R.id.tv_right);
        View view_line  = layout.findViewById(R.id.view_line);
        tv_title.setText(tile);
        // A null subtitle removes the row with GONE rather than leaving an empty gap.
        if(stitle != null){
            tv_stitle.setText(stitle);
        }else{
            tv_stitle.setVisibility(View.GONE);
        }
        // A null left label hides that button and leaves a single-button dialog; its listener is
        // still attached but cannot be reached.
        if (bnLeftStr == null){
            tv_left.setVisibility(View.GONE);
        }
        tv_left.setText(bnLeftStr);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; with null, either button only closes the dialog.
                if(comClick != null){
                    comClick.onleftClick();
                }
                dialog.dismiss();
            }
        });

        tv_right.setText(bnRightStr);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(comClick != null){
                    comClick.onRightClick();
                }
                dialog.dismiss();
            }
        });

    }
    /**
     * Callers implement both methods; each one runs before the dialog is dismissed.
     */
    public interface OnCommonDiaClick {
        public void onleftClick();
        public void onRightClick();
    }

}
