/*
 * Hosts the main tabs and swaps their fragments inside one container as the radio group changes.
 * initView shows the first tab, and initData then attaches the radio listener, which passes each
 * tab's index to setTabSelection. Each switch runs one transaction that hides every fragment
 * created so far. It then adds the chosen fragment on first use or shows the existing one, so
 * fragments are created lazily and kept afterwards. Two back presses within two seconds clear the
 * activity stack and end the process.
 */
package obmetec.zgf.com.obmetec.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.fragment.BuyFragment;
import obmetec.zgf.com.obmetec.fragment.MineFragment;
import obmetec.zgf.com.obmetec.fragment.ReviewersFragment;
import obmetec.zgf.com.obmetec.fragment.SellFragment;
import obmetec.zgf.com.obmetec.utils.ActivityStack;

public class HomeActivity extends WLActivity {
	@Bind(R.id.radio_group)
	RadioGroup radioGroup;

	@Bind(R.id.home_container)
	RelativeLayout home_container;

	private FragmentManager fragmentManager;//fragment管理

	private BuyFragment buyFragment;
	private SellFragment sellFragment;
	private ReviewersFragment reviewerFragment;
	private Fragment mineFragment;
	/**
	 * Chooses what index 1 shows: 0 gives the sell fragment, any other value the reviewers
	 * fragment; nothing in this class changes it from 0.
	 */
	int tabVariant=0;
	@Override
	public int setLayoutId() {
		return R.layout.activity_home;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		fragmentManager = getSupportFragmentManager();
		// Shows the buy tab at start, before the radio listener exists, so this first selection
		// skips the showTag call.
		setTabSelection(0);
	}

	@Override
	public void initData() {
		initListener();
	}

	/**
	 * 初始化各个button，并为其设置点击监听事件
	 */
	private void initListener(){
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int id) {
				switch (id){
					case R.id.rb_buy:
						setTabSelection(0);
						// showTag(true) runs only when the user returns to the buy tab through the
						// radio group.
						if(buyFragment!=null){
							buyFragment.showTag(true);
						}
						break;
					case R.id.rb_sell:
						setTabSelection(1);
						if(buyFragment!=null){
						}
						break;
					case R.id.rb_man:
						setTabSelection(2);
						if(buyFragment!=null){
						}
						break;
					case R.id.rb_mine:
						setTabSelection(3);
						if(buyFragment!=null){
						}
						break;
				}

			}
		});

	}


	//根据传入下标,设置显示的fragment
	private void setTabSelection(int index) {
		// 开启事务
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		//隐藏其他fragment
		hideFragments(transaction);
		// An index outside 0 to 3 still commits a transaction that only hides fragments, leaving
		// the container blank.
		switch (index) {
			case 0:
				if (buyFragment == null) {
					// 如果为空，则创建一个对象加入事务
					buyFragment = new BuyFragment();
					transaction.add(R.id.home_container, buyFragment);
				} else {
					transaction.show(buyFragment);
				}
				break;
			case 1:
				if (tabVariant==0) {
					if (sellFragment == null) {
						// 如果为空，则创建一个对象加入事务
						sellFragment = new SellFragment();
						transaction.add(R.id.home_container, sellFragment);
					} else {
						transaction.show(sellFragment);
					}
				} else {
					if (reviewerFragment == null) {
						// 如果为空，则创建一个对象加入事务
						reviewerFragment = new ReviewersFragment();
						transaction.add(R.id.home_container, reviewerFragment);
					} else {
						transaction.show(reviewerFragment);
					}
				}
				break;
			case 2:
				// Index 2 and index 1 with a nonzero tabVariant share this one instance, so it is
				// added to the container at most once.
				if (reviewerFragment == null) {
					// 如果为空，则创建一个对象加入事务
					reviewerFragment = new ReviewersFragment();
					transaction.add(R.id.home_container, reviewerFragment);
				} else {
					transaction.show(reviewerFragment);
				}
				break;
			case 3:
				if (mineFragment == null) {
					// 如果为空，则创建一个对象加入事务
					mineFragment = new MineFragment();
					transaction.add(R.id.home_container, mineFragment);
				} else {
					transaction.show(mineFragment);
				}
				break;
		}
		// commit schedules the changes to run on the main thread rather than applying them
		// immediately.
		transaction.commit();
	}

	//隐藏所有fragment
	private void hideFragments(FragmentTransaction fragmentTransaction) {
		// Fragments not yet created are skipped; the one about to be shown is hidden here and
		// shown again within the same transaction.
		if (buyFragment != null) {
			fragmentTransaction.hide(buyFragment);
		}
		if (sellFragment != null) {
			fragmentTransaction.hide(sellFragment);
		}
		if (reviewerFragment != null) {
			fragmentTransaction.hide(reviewerFragment);
		}
		if (mineFragment != null) {
			fragmentTransaction.hide(mineFragment);
		}
	}

	private long mExitTime;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// mExitTime starts at 0, so the first press always shows the hint; presses 1500 ms
			// apart exit, while presses 2500 ms apart only show the hint again.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {

				ActivityStack.getScreenManager().clearAllActivity();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			// Back is consumed in both branches, so the default handling never finishes this
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
