// Stand-in for the maker's easyfloat library: the callback that sets up a float's view.
package cn.drabevex.easyfloat.interfaces;

import android.view.View;

/**
 * Receives the float's inflated layout before it is shown.
 */
public interface OnInvokeView {
    void invoke(View view);
}
