/*
 * Shows a three-page swipeable introduction and leaves it for the home screen when the entry area
 * on the last page is tapped. initView inflates the three page layouts, collects them in mviews in
 * display order and hands that list to GuideAdapter, which backs the ViewPager, while a
 * page-change listener records the selected index. The tap handler stores a "first" value of "1"
 * through SharePreferenceUtil, opens HomeActivity and finishes this screen.
 */
package obmetec.zgf.com.obmetec.activity.Splash;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.adapter.GuideAdapter;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class GuideActivity extends WLActivity {
    @Override
    public int setLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    ViewPager vp_banner;

    @Override
    public void initView() {
        vp_banner =(ViewPager) findViewById(R.id.vp_banner);
        LayoutInflater flater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        viewOne = flater.inflate(R.layout.activity_guide_one,null);
        viewTwo = flater.inflate(R.layout.activity_guide_two,null);
        viewThree = flater.inflate(R.layout.activity_guide_three,null);
        // The order of these adds is the page order: viewOne is page 0 and viewThree is page 2.
        // They must all be added before the adapter below is built from the list.
        mviews.add(viewOne);
        mviews.add(viewTwo);
        mviews.add(viewThree);
        guideAdapter = new GuideAdapter(mviews);
        vp_banner.setAdapter(guideAdapter);
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        // Looked up in viewThree's own hierarchy, because ll_three belongs to the third page
        // layout and not to activity_guide.
        enter = (LinearLayout) viewThree.findViewById(R.id.ll_three);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtil.setSharedStringData(GuideActivity.this,"first","1");
                gotoActivityT(HomeActivity.class);
                // Finishing removes the guide from the back stack, so Back on the home screen does
                // not return here.
                finish();
            }
        });
    }


    /**
     * Last page index reported by onPageSelected; it starts at 0 to match the first page.
     */
    private int previousItem = 0;
    //引导页
    View viewOne,viewTwo,viewThree;
    LinearLayout enter;

    /**
     * Created with the field so it already exists when initView adds the pages.
     */
    List<View> mviews = new ArrayList<>();
    GuideAdapter guideAdapter;


    private class  OnPageChangeListenerClass implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

                previousItem = position;

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    @Override
    public void initData() {

    }

}
