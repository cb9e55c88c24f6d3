/*
 * Fills a FlowRadioGroup with clickable gray tag labels, one per string, replacing whatever the
 * group held before. Tapping a tag opens SearchResultActivity with type search and the tag's
 * trimmed text as the query, so each tag acts as a ready-made search term.
 */
package obmetec.zgf.com.obmetec.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.bug.SearchResultActivity;

public class LabelUtil {

    public static void addView(final Context context, FlowRadioGroup parent, List<String> list) {
        // The group is cleared first, so repeated calls replace the tags instead of adding
        // duplicates.
        parent.removeAllViews();
        // One LayoutParams object is shared by every tag, and setMargins in the loop writes the
        // same values each time. Every tag therefore carries a 500 px right margin and a 30 px
        // bottom margin.
        LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < list.size(); i++) {
            final TextView textView = new TextView(context);
            pa.setMargins(1, 1, 500, 30);
            textView.setLayoutParams(pa);
            textView.setText(list.get(i));
            textView.setTextSize(13);
            textView.setPadding(40, 15, 40, 15);
            textView.setTextColor(Color.parseColor("#111111"));
            textView.setBackgroundResource(R.drawable.shape_gray);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read from the view at click time, not captured from the list,
                    // and trimmed before it is used as the query.
                    String zhi = textView.getText().toString().trim();
                    Intent intent = new Intent(context, SearchResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type","search");
                    bundle.putString("search",zhi);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            parent.addView(textView);
        }
    }


}
