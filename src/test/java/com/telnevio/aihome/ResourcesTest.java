package com.telnevio.aihome;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build links src/main/res with aapt and Robolectric runs on what it made. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesAndThemeComeFromTheLinkedPackage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("AiHome", context.getString(R.string.app_name));
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(R.style.AppTheme, info.theme);
    }
}
