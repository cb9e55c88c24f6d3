package obmetec.zgf.com.obmetec;

import android.app.Application;

import com.baseproject.utils.UIUtils;

import org.xutils.x;

/**
 * Starts xUtils and gives UIUtils the application context.
 */
public class ObmetecApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity, so xUtils and UIUtils.getContext are ready
        // for every screen.
        x.Ext.init(this);
        UIUtils.init(this);
    }
}
