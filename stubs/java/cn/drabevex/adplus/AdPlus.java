// Stand-in for the maker's ad library: ads are not rebuilt, so nothing is loaded.
package cn.drabevex.adplus;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad loader. The banner container stays empty.
 */
public class AdPlus {

    public AdPlus() {
    }

    /**
     * Would load a banner into the container; the container is left as it is.
     */
    public void loadBannerAd(Activity activity, ViewGroup container, Object listener) {
    }
}
