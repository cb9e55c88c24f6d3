// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI: no platform client is ever started here, so there is no result to take.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI API = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return API;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
