/*
 * Robolectric tests for the list screens of the "mine" area: purchases, ratings, reviews,
 * collections, follows, comments and promotion records. Each test logs in, starts an activity
 * against the test server, waits for rows to appear, drives clicks and pull-ups, and checks both
 * the views and the server's in-memory store. The store outlives a single test, so any test that
 * changes it puts the change back before it ends, often in a finally block. Static pageSize fields
 * that a test shrinks to force paging are reset to 10 afterwards. The row, rows and confirm
 * helpers are shared by every test, and the tests run in ascending name order.
 */
package obmetec.zgf.com.obmetec;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


import obmetec.server.Store;
import obmetec.zgf.com.obmetec.activity.Mine.AssessActivity;
import obmetec.zgf.com.obmetec.activity.Mine.GuanZhuActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MessageActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyBuyActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyCollectionActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyCommentActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyMessageActivity;
import obmetec.zgf.com.obmetec.activity.Mine.MyTuiGuangActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 58-66: the lists of the "mine" page. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MineListJobsTest extends JobTestBase {

    /** Waits for the list row that shows text and returns it. */
    private static View row(Activity a, int list, String text) {
        // The refreshable ListView inside the pull-to-refresh wrapper holds the actual rows.
        ListView l = ((PullToRefreshListView) a.findViewById(list)).getRefreshableView();
        View[] r = new View[1];
        // Polls because rows arrive after an asynchronous load; only the children currently laid
        // out are scanned, so an off-screen row is not found.
        waitUntil(() -> {
            // The loop stops at the first child whose subtree holds the text; r[0] is reset to
            // null for each non-matching child.
            for (int i = 0; i < l.getChildCount() && r[0] == null; i++) r[0] = withText(l.getChildAt(i), text) != null ? l.getChildAt(i) : null;
            return r[0] != null;
        });
        return r[0];
    }

    /**
     * Counts data rows only, because the adapter's count includes header and footer views; for
     * example, a count of 3 with one header and one footer gives 1.
     */
    private static int rows(Activity a, int list) {
        ListView l = ((PullToRefreshListView) a.findViewById(list)).getRefreshableView();
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    private static void confirm(String title) {
        // Acts on the most recently shown dialog, so it must be called after the click that opens
        // the confirmation.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.tv_title1)).getText().toString());
        // The right-hand button of the dialog confirms the action.
        d.findViewById(R.id.tv_right).performClick();
    }

    private static Store store() {
        return server.store();
    }

    @Test
    public void job58_myPurchasesShowRows() throws Exception {
        // Member 2 owns the purchase records used below.
        loginAs("13800000002", "123456");
        MyBuyActivity a = start(MyBuyActivity.class, null);
        View rated = row(a, R.id.common_listview, "西湖茶社");
        assertEquals("100.0", ((TextView) rated.findViewById(R.id.price)).getText().toString());
        // A purchase that already has a rating hides the rating icon, and an unrated one shows it.
        assertEquals(View.GONE, rated.findViewById(R.id.comment_img).getVisibility());
        assertEquals(View.VISIBLE, row(a, R.id.common_listview, "川味小馆").findViewById(R.id.comment_img).getVisibility());
    }

    @Test
    public void job59_deletePurchaseOneAndBatch() throws Exception {
        loginAs("13800000002", "123456");
        MyBuyActivity a = start(MyBuyActivity.class, null);
        View one = row(a, R.id.common_listview, "西湖茶社");
        // The count is taken before deleting, so the waits below can check for exactly one and
        // then two fewer rows.
        int n = rows(a, R.id.common_listview);
        one.findViewById(R.id.delete_img).performClick();
        confirm("确定删除选中的订单吗？");
        waitUntil(() -> rows(a, R.id.common_listview) == n - 1);
        // Deletion only sets the record's del flag; the record stays in the store list.
        assertTrue(store().buyRecords.get(0).del);
        // The title button switches the list into multi-select mode, which reveals the per-row
        // checkboxes.
        a.findViewById(R.id.title_right).performClick();
        View tick = row(a, R.id.common_listview, "花语花店").findViewById(R.id.checkbox0);
        waitUntil(() -> tick.getVisibility() == View.VISIBLE);
        tick.performClick();
        a.findViewById(R.id.tv_delete).performClick();
        confirm("确定删除选中的订单吗？");
        waitUntil(() -> rows(a, R.id.common_listview) == n - 2);
        assertTrue(store().buyRecords.get(4).del);
        // Clears the del flags so later tests see every purchase again.
        store().buyRecords.forEach(b -> b.del = false);
    }

    @Test
    public void job59_pageTwoKeepsTicksAndDeleteReloadsPageOne() throws Exception {
        loginAs("13800000002", "123456");
        ActivityController<MyBuyActivity> c = Robolectric.buildActivity(MyBuyActivity.class);
        // Set on the controller's activity before setup(), so the very first load in onCreate
        // already requests pages of 2.
        ReflectionHelpers.setField(c.get(), "pageSize", 2);
        MyBuyActivity a = c.setup().get();
        // The checkbox is found before edit mode is switched on and becomes visible once it is.
        CheckBox tick = row(a, R.id.common_listview, "花语花店").findViewById(R.id.checkbox0);
        a.findViewById(R.id.title_right).performClick();
        waitUntil(() -> tick.getVisibility() == View.VISIBLE);
        tick.performClick();
        ListView l = ((PullToRefreshListView) a.findViewById(R.id.common_listview)).getRefreshableView();
        // Scrolls to the end of the list so the pull-up gesture starts at the last row.
        l.scrollListBy(l.getHeight());
        pullUp(a.findViewById(R.id.common_listview));
        // Page one (2 rows) plus page two gives 3 rows.
        waitUntil(() -> rows(a, R.id.common_listview) == 3);
        // Back at the top, the ticked row must still show its tick after its view has been
        // rebound.
        l.setSelection(0);
        assertTrue(((CheckBox) row(a, R.id.common_listview, "花语花店").findViewById(R.id.checkbox0)).isChecked());
        a.findViewById(R.id.tv_delete).performClick();
        confirm("确定删除选中的订单吗？");
        // Deleting reloads page one only, so with a page size of 2 the list shrinks to 2 rows
        // rather than 3 minus 1.
        waitUntil(() -> rows(a, R.id.common_listview) == 2);
        assertTrue(store().buyRecords.get(4).del);
        store().buyRecords.forEach(b -> b.del = false);
    }

    @Test
    public void job60_rateAPurchaseWithPhoto() throws Exception {
        loginAs("13800000002", "123456");
        Bundle b = new Bundle();
        b.putString("shopid", "1");
        b.putString("buyid", "2");
        AssessActivity a = start(AssessActivity.class, b);
        View bar = a.findViewById(R.id.starBar);
        // A touch at 70% of the bar's width is expected to set 4 stars, as asserted below.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.7f, 1, 0));
        ((TextView) a.findViewById(R.id.content)).setText("毛肚新鲜");
        a.findViewById(R.id.iv_photo4).performClick();
        pickFromAlbum(a, "p.png");
        assertEquals(View.VISIBLE, a.findViewById(R.id.pic1).getVisibility());
        // Runs pending main-thread work from the photo pick before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.title_right_tv).performClick();
        waitForToast("发布成功");
        // Exactly one rating is expected for buy record 2, so a double submit would fail here.
        assertEquals(1, store().appraisals.stream().filter(x -> x.buyRecordUid == 2).count());
        Store.Appraisal r = store().appraisals.stream().filter(x -> x.buyRecordUid == 2).findFirst().get();
        assertEquals(4, r.star);
        assertEquals("毛肚新鲜", r.content);
        // The first uploaded image path must be a key in the server's file map.
        assertTrue(store().files.containsKey(r.images.get(0)));
        assertTrue(a.isFinishing());
        // Removes the new rating so buy record 2 counts as unrated again.
        store().appraisals.remove(r);
    }

    @Test
    public void job60_ratingARatedPurchaseIsRefused() throws Exception {
        loginAs("13800000002", "123456");
        // Buy record 1 already has a rating, so the server refuses a second one.
        AssessActivity a = start(AssessActivity.class, extras("shopid", "2", "buyid", "1"));
        ((TextView) a.findViewById(R.id.content)).setText("再来一次");
        a.findViewById(R.id.title_right_tv).performClick();
        waitForToast("该订单已评价");
        // On refusal the screen stays open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void job61_myReviewsPullUpAddsTheNextPage() throws Exception {
        setLocationHangzhou();
        loginAs("13800000001", "123456");
        // A second review by member 1 is added so that two pages exist once the page size is 1.
        Store.Appraisal more = new Store.Appraisal();
        more.uid = 900;
        more.shopId = 2;
        more.memberUid = 1;
        more.star = 3;
        more.content = "茶不错，就是有点贵。";
        more.addTime = "2024-05-01 10:00:00";
        store().appraisals.add(more);
        // The page size is static, so it is set before the activity starts and restored in
        // finally.
        ReflectionHelpers.setStaticField(MyCommentActivity.class, "pageSize", 1);
        try {
            MyCommentActivity a = start(MyCommentActivity.class, null);
            // The added review comes first, so page one holds only it.
            row(a, R.id.common_listview, "茶不错，就是有点贵。");
            assertEquals(1, rows(a, R.id.common_listview));
            pullUp(a.findViewById(R.id.common_listview));
            View r = row(a, R.id.common_listview, "花很新鲜，包装漂亮。");
            // The row of the second-page review also shows the reviewed shop's name.
            assertTrue(withText(r, "花语花店") != null);
            assertEquals(2, rows(a, R.id.common_listview));
        } finally {
            ReflectionHelpers.setStaticField(MyCommentActivity.class, "pageSize", 10);
            store().appraisals.remove(more);
        }
    }

    @Test
    public void job62_myCollectionsShopsPostsAndUncollect() throws Exception {
        setLocationHangzhou();
        loginAs("13800000002", "123456");
        MyCollectionActivity a = start(MyCollectionActivity.class, null);
        // Waits for the shops tab to load before switching to the posts tab.
        row(a, R.id.dian_listview, "西湖茶社");
        a.findViewById(R.id.rb_right).performClick();
        View box = row(a, R.id.dong_listview, "西湖茶社的明前龙井很正宗，窗外就是湖景。").findViewById(R.id.checkbox);
        // Unticking a collected post removes its collect relation on the server.
        box.performClick();
        waitForToast("取消收藏成功");
        assertTrue(store().collects.stream().noneMatch(c -> c.memberUid == 2 && c.dynamicId == 1));
        // Ticking again restores the collection, which leaves the store as it was.
        box.performClick();
        waitForToast("收藏成功");
    }

    @Test
    public void job62_shopWithoutImageShowsDefaultInReusedRow() throws Exception {
        setLocationHangzhou();
        loginAs("13800000002", "123456");
        MyCollectionActivity a = start(MyCollectionActivity.class, null);
        ImageView head = row(a, R.id.dian_listview, "西湖茶社").findViewById(R.id.circle_head);
        // First waits until the head image holds a loaded bitmap rather than one created from a
        // resource, so the row's view has shown a real image.
        waitUntil(() -> head.getDrawable() instanceof BitmapDrawable && shadowOf(head.getDrawable()).getCreatedFromResId() <= 0);
        // A shop with no images and a collect relation for member 2, so the list gains a row whose
        // head has no picture.
        Store.Shop bare = new Store.Shop();
        bare.uid = 901;
        bare.name = "无图小店";
        store().shops.add(bare);
        Store.Rel r = new Store.Rel();
        r.memberUid = 2;
        r.shopId = 901;
        store().collects.add(r);
        try {
            // Switching tabs away and back reloads the shop list, which can rebind a view that
            // previously showed a picture.
            click(a.findViewById(R.id.rb_right));
            click(a.findViewById(R.id.rb_left));
            ImageView none = row(a, R.id.dian_listview, "无图小店").findViewById(R.id.circle_head);
            // The imageless shop must fall back to the default head resource instead of keeping a
            // leftover bitmap.
            assertEquals(R.drawable.mo_head, shadowOf(none.getDrawable()).getCreatedFromResId());
        } finally {
            store().collects.remove(r);
            store().shops.remove(bare);
        }
    }

    @Test
    public void job63_followListTogglesFollow() throws Exception {
        loginAs("13800000002", "123456");
        GuanZhuActivity a = start(GuanZhuActivity.class, null);
        TextView follow = row(a, R.id.common_listview, "美食达人阿杰").findViewById(R.id.tv_guanzhu);
        // The button first shows the "unfollow" text because member 2 already follows this person.
        assertEquals("取消关注", follow.getText().toString());
        follow.performClick();
        waitForToast("取消关注成功");
        assertTrue(store().follows.stream().noneMatch(f -> f.memberUid == 2 && f.people == 1));
        // Once the follow is removed, the button text changes to "follow".
        waitUntil(() -> "关注".equals(follow.getText().toString()));
        // Following again restores the relation in the store.
        follow.performClick();
        waitForToast("关注成功");
    }

    @Test
    public void job64_commentsOnMyPostsDelete() throws Exception {
        loginAs("13800000001", "123456");
        MessageActivity a = start(MessageActivity.class, null);
        Store.Comment c = store().comments.stream().filter(x -> x.uid == 1).findFirst().get();
        // The index is kept so that the comment goes back to its original position and the store's
        // order is unchanged.
        int i = store().comments.indexOf(c);
        // This delete shows no confirmation dialog and answers with a toast directly.
        row(a, R.id.common_listview, "看起来不错，周末去试试。").findViewById(R.id.delete_img).performClick();
        waitForToast("删除成功");
        assertTrue(!store().comments.contains(c));
        store().comments.add(i, c);
    }

    @Test
    public void job64_deleteOnPageTwoReloadsPageOne() throws Exception {
        loginAs("13800000001", "123456");
        // A second comment on member 1's post 2 makes two pages once the page size is 1.
        Store.Comment more = new Store.Comment();
        more.uid = 902;
        more.dynamicId = 2;
        more.fromMemberUid = 2;
        more.content = "花束很好看。";
        more.addTime = "2024-05-04 10:00:00";
        store().comments.add(more);
        ReflectionHelpers.setStaticField(MessageActivity.class, "pageSize", 1);
        try {
            MessageActivity a = start(MessageActivity.class, null);
            row(a, R.id.common_listview, "花束很好看。");
            pullUp(a.findViewById(R.id.common_listview));
            // After the pull-up, both pages are shown.
            waitUntil(() -> rows(a, R.id.common_listview) == 2);
            row(a, R.id.common_listview, "花束很好看。").findViewById(R.id.delete_img).performClick();
            waitForToast("删除成功");
            // A delete made while page two is shown reloads only page one (1 row), and the loading
            // dialog must close.
            waitUntil(() -> rows(a, R.id.common_listview) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ReflectionHelpers.setStaticField(MessageActivity.class, "pageSize", 10);
            store().comments.remove(more);
        }
    }

    @Test
    public void job65_commentsIWroteDelete() throws Exception {
        loginAs("13800000001", "123456");
        MyMessageActivity a = start(MyMessageActivity.class, null);
        // Waits for a known row so that the list has finished loading before the store is read.
        row(a, R.id.common_listview, "去的话记得点明前龙井。");
        // Comment 3 is expected to be the one shown with the text that is deleted below.
        Store.Comment c = store().comments.stream().filter(x -> x.uid == 3).findFirst().get();
        int i = store().comments.indexOf(c);
        row(a, R.id.common_listview, "毛肚确实好吃。").findViewById(R.id.delete_img).performClick();
        waitForToast("删除成功");
        assertTrue(!store().comments.contains(c));
        store().comments.add(i, c);
    }

    @Test
    public void job65_pullUpAfterFailureAndDeleteOnPageTwo() throws Exception {
        loginAs("13800000001", "123456");
        ReflectionHelpers.setStaticField(MyMessageActivity.class, "pageSize", 1);
        try {
            MyMessageActivity a = start(MyMessageActivity.class, null);
            row(a, R.id.common_listview, "毛肚确实好吃。");
            PullToRefreshListView list = a.findViewById(R.id.common_listview);
            // With the network off, the pull-up fails, and the spinner must still stop.
            network(false);
            pullUp(list);
            waitUntil(() -> !list.isRefreshing());
            network(true);
            // A second pull-up after the failure must load page two.
            pullUp(list);
            row(a, R.id.common_listview, "去的话记得点明前龙井。");
            Store.Comment c = store().comments.stream().filter(x -> x.uid == 3).findFirst().get();
            int i = store().comments.indexOf(c);
            row(a, R.id.common_listview, "毛肚确实好吃。").findViewById(R.id.delete_img).performClick();
            waitForToast("删除成功");
            // Puts the comment back at once; the row count checked below comes from the reload
            // after the delete.
            store().comments.add(i, c);
            // The delete reloads page one, which holds 1 row with a page size of 1, and the
            // loading dialog closes.
            waitUntil(() -> rows(a, R.id.common_listview) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            network(true);
            ReflectionHelpers.setStaticField(MyMessageActivity.class, "pageSize", 10);
        }
    }

    @Test
    public void job65_deletingACommentAlreadyGoneClosesTheDialog() throws Exception {
        loginAs("13800000001", "123456");
        MyMessageActivity a = start(MyMessageActivity.class, null);
        View gone = row(a, R.id.common_listview, "毛肚确实好吃。");
        Store.Comment c = store().comments.stream().filter(x -> x.uid == 3).findFirst().get();
        int i = store().comments.indexOf(c);
        // The comment is removed from the store before the click, so the server reports it as
        // missing.
        store().comments.remove(c);
        try {
            gone.findViewById(R.id.delete_img).performClick();
            waitForToast("评论不存在");
            // The loading dialog must close on that error as well.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            store().comments.add(i, c);
        }
    }

    @Test
    public void job66_myPromotionRecords() throws Exception {
        loginAs("13800000001", "123456");
        MyTuiGuangActivity a = start(MyTuiGuangActivity.class, null);
        // The size field shows each promoted member's count, 2 and 1 here.
        assertEquals("2", ((TextView) row(a, R.id.common_listview, "爱逛街的小王").findViewById(R.id.size)).getText().toString());
        assertEquals("1", ((TextView) row(a, R.id.common_listview, "茶社老李").findViewById(R.id.size)).getText().toString());
    }
}
