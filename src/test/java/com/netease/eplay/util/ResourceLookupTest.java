/*
 * Checks that every public int field of the resource name holders looked up a nonzero id, and that
 * every layout named in LayoutResources inflates under a light device theme. A name missing from
 * res/ shows as a failure naming its holder and field.
 */
package com.netease.eplay.util;

import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens find their resources by name: a name missing from res/ reads as 0 and breaks its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceLookupTest {

    @Test
    public void everyNameLooksUpAResourceAndEveryLayoutInflates() throws Exception {
        // The holders resolve their names through AppUtils, so its context is set before any field
        // is read.
        AppUtils.setContext(RuntimeEnvironment.getApplication());
        Class<?>[] holders = {LayoutResources.class, IdResources.class, StringResources.class, DimenResources.class,
                DrawableResources.class, ColorRes.class, DialogLayoutRes.class, ResourceIds.class};
        for (Class<?> holder : holders) {
            for (Field f : holder.getFields()) {
                // The message names the holder and field, so a failure points at the missing name.
                assertNotEquals(holder.getSimpleName() + "." + f.getName(), 0, f.getInt(null));
            }
        }
        // A themed context lets layouts that use theme attributes inflate as they would in the
        // app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_DeviceDefault_Light);
        for (Field f : LayoutResources.class.getFields()) {
            // The parent supplies layout params without attaching the view; an id or attribute
            // that cannot be resolved throws and fails the test.
            LayoutInflater.from(context).inflate(f.getInt(null), new FrameLayout(context), false);
        }
    }
}
