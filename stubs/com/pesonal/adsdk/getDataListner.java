// Stand-in for the ad SDK's callback: the ad service is not rebuilt here (see README).
package com.pesonal.adsdk;

import org.json.JSONObject;

public interface getDataListner {
    void onSuccess();

    void onUpdate(String url);

    void onRedirect(String url);

    void onReload();

    void onGetExtradata(JSONObject jsonObject);
}
