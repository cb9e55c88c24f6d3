/*
 * Fragment base that sends users without an access id to LoginActivity. It implements
 * GActivityCallback with empty bodies, so subclasses override only the callbacks they need.
 */
package obmetec.zgf.com.obmetec.base;

import com.baseproject.BaseFragment;
import com.baseproject.net.callback.GActivityCallback;

import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;

/**
 * Tab base: the login gate of WLActivity, and no-op network callbacks for subclasses to override.
 */
public abstract class WLFragment extends BaseFragment implements GActivityCallback {

    public boolean isLogin(String accessid) {
        // An empty id, which SharePreferenceUtil returns for a missing key, opens login and
        // returns false; a null id throws.
        if (accessid.equals("")) {
            gotoActivityT(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
    }

    @Override
    public void onResult(int resultCode, Object... obj) {
    }

    @Override
    public void onNetStart() {
    }

    @Override
    public void onNetFinish() {
    }
}
