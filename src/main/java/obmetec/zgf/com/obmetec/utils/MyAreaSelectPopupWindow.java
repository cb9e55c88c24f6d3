/*
 * Builds and shows a full-screen popup holding three wheel pickers plus OK and cancel labels,
 * anchored to the bottom of a caller-supplied view. initPopupWindow inflates the layout, finds the
 * views, attaches the caller's wheel and click listeners through addListener, then shows the
 * window, so the getters return null until it has run. The caller's parent view is made visible
 * when the popup is shown and is hidden again only through disMiss. A touch released above the
 * inner panel also closes the popup.
 */
package obmetec.zgf.com.obmetec.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.baseproject.utils.LogUtils;

import obmetec.zgf.com.obmetec.R;

public class MyAreaSelectPopupWindow {
    private View contentView;

    private TextView ok, cancel;
    
    private WheelView wheelView_province,wheelView_city,wheelView_conunty;

    private PopupWindow popupWindow;

    // 监听
    private MyOnclickListener listener;
    /**
     * Kept so disMiss can hide it again after the popup closes.
     */
    private View parentView;

    /**
     * parentView is made visible before showing and is the anchor for showAtLocation, so it must
     * already be attached to a window.
     */
    public PopupWindow initPopupWindow(Context activity, View parentView,
            MyOnclickListener listener, MyOnWheelViewListener province_listener,MyOnWheelViewListener city_listener,MyOnWheelViewListener conunty_listener) {
        this.listener = listener;
        this.parentView =parentView;
        contentView = LayoutInflater.from(activity).inflate(
                R.layout.popup_select_area, null);
        // The final true makes the window focusable; MATCH_PARENT on both sides makes contentView
        // cover the whole screen, so touches above the panel reach the touch listener set in
        // addListener.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ok = (TextView) contentView
                .findViewById(R.id.popup_select_area_txt_ok);
        cancel = (TextView) contentView.findViewById(R.id.popup_select_area_txt_cancel);
        // The ids keep date, hour and minute names from the layout, but the views found here are
        // held as the province, city and conunty wheels.
        wheelView_province = (WheelView) contentView.findViewById(R.id.popup_select_area_wheelview_date);
        wheelView_city = (WheelView) contentView.findViewById(R.id.popup_select_area_wheelview_hour);
        parentView.setVisibility(View.VISIBLE);
        wheelView_conunty = (WheelView) contentView.findViewById(R.id.popup_select_area_wheelview_minute);
        
        // Runs only after all three wheels and both labels are found, because addListener
        // dereferences each of them.
        addListener( province_listener, city_listener, conunty_listener);
        // Gravity.BOTTOM with zero offsets places the window against the bottom edge of the
        // anchor's window.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }
    public WheelView getWheelView_province() {
        return wheelView_province;
    }
    public  WheelView getWheelView_city() {
        return wheelView_city;
    }
    
    /**
     * Does nothing if the popup was never created or is already closed; otherwise closes it and
     * hides the parent view that initPopupWindow made visible.
     */
    public void disMiss(){
        if(popupWindow !=null &&popupWindow.isShowing()){
            popupWindow.dismiss();
            parentView.setVisibility(View.GONE);
        }
    }
    public WheelView getWheelView_conunty() {
        return wheelView_conunty;
    }
    private void addListener(MyOnWheelViewListener province_listener,MyOnWheelViewListener city_listener,MyOnWheelViewListener conunty_listener) {
        wheelView_province.setOnWheelViewListener(province_listener);
        wheelView_city.setOnWheelViewListener(city_listener);
        wheelView_conunty.setOnWheelViewListener(conunty_listener);
        
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // OK is handled only by the caller's listener; nothing here closes the popup on OK.
        ok.setOnClickListener(listener);
        // 点击弹窗内容区域以上的部分时关闭弹窗
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.e("onTouch===" + event.getY());
                // Top edge of the inner panel, compared below with the touch y; e.g. with the
                // panel top at 900 px, a release at y 400 closes the popup and one at 1000 does
                // not.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LogUtils.e("y==" + y);
                    if (y < height) {
                        LogUtils.e("onTouch===" + "MotionEvent.ACTION_UP===" + event.getY());
                        popupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, including ACTION_DOWN,
                // which is what lets the matching ACTION_UP arrive here.
                return true;
            }
        });
    }

    /**
     * Gives callers a type specific to this popup; it adds no methods to View.OnClickListener.
     */
    public interface MyOnclickListener extends View.OnClickListener {
    }
    
    public interface MyOnWheelViewListener extends WheelView.OnWheelViewListener {
    }
}
