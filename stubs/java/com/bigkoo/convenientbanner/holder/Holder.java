/*
 * Stand-in for com.bigkoo:convenientbanner's Holder (not served by Maven Central): one page's view and its binding.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder {
    View createView(Context context);

    void UpdateUI(Context context, int position, Object data);
}
