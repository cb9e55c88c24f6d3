package obmetec.zgf.com.obmetec.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;

/**
 * One page per server-relative image path; a tap opens the image viewer at that image.
 */
public class BannerAdapter extends PagerAdapter {
    private Context context;
    /**
     * A copy: the callers clear and refill their list before setting a new adapter, and a
     * ViewPager throws if its adapter's count changes without notifyDataSetChanged.
     */
    private ArrayList<String> list;

    public BannerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = new ArrayList<>(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new ImageView for each page. destroyItem removes it, so no page view is reused.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each entry is appended to the fixed prefix, so it must start with "/": "/a.jpg" ends in
        // "promotion/a.jpg". The placeholder shows until the image loads.
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + list.get(position), imageView, R.drawable.dianpu_details_moren);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                // The viewer gets the relative paths, not full URLs, and the index of the tapped
                // image.
                intent.putStringArrayListExtra("images", list);
                intent.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
                context.startActivity(intent);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
