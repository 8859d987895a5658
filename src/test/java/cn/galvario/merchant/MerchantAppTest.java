/*
 * Robolectric tests that the app's manifest, build constants and resources agree. The first test
 * follows the launcher intent for this build's application id to its activity, starts it, and
 * checks its title and theme, then checks the application's theme, icon, debuggable flag and
 * version. The second maps each R id back to its type and entry name and uses the translucent
 * helper to check both themes.
 */
package cn.galvario.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MerchantAppTest {
    /**
     * JUnit makes a new instance per test method, so each test reads the application Robolectric
     * set up for it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherIntentOpensEntryActivityOfThisBuild() throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertNotNull(launch);
        // The class name comes from the launcher component, so renaming the entry activity in the
        // manifest needs no test change; asSubclass throws if it is not an Activity.
        Class<? extends Activity> entry =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(entry, launch).setup().get();

        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        // getThemeResource falls back to the application theme, which differs here, so this fails
        // if the activity declares no theme.
        assertEquals(R.style.DCloudTranslucentTheme,
                pm.getActivityInfo(activity.getComponentName(), 0).getThemeResource());
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.style.DCloudActivityTheme, info.theme);
        assertEquals(R.drawable.icon, info.icon);
        assertEquals(0, info.flags & ApplicationInfo.FLAG_DEBUGGABLE);
        PackageInfo installed = pm.getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_NAME, installed.versionName);
        // The int VERSION_CODE widens to long, so this only matches while the version code's upper
        // major bits are zero.
        assertEquals(BuildConfig.VERSION_CODE, installed.getLongVersionCode());
    }

    @Test
    public void idsOfRNameTheirResources() {
        Resources res = app.getResources();
        int[] ids = {R.drawable.icon, R.drawable.push, R.string.app_name,
                R.style.DCloudActivityTheme, R.style.DCloudTranslucentTheme};
        String[] names = {"drawable/icon", "drawable/push", "string/app_name",
                "style/DCloudActivityTheme", "style/DCloudTranslucentTheme"};
        // ids and names pair by index and must keep the same order and length.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i],
                    res.getResourceTypeName(ids[i]) + "/" + res.getResourceEntryName(ids[i]));
        }
        assertEquals("Merchant", app.getString(R.string.app_name));
        assertNotNull(app.getDrawable(R.drawable.icon));
        assertNotNull(app.getDrawable(R.drawable.push));
        assertEquals(false, translucent(res, R.style.DCloudActivityTheme));
        assertEquals(true, translucent(res, R.style.DCloudTranslucentTheme));
    }

    /**
     * Applies the style to a fresh theme with force true; a style without windowIsTranslucent
     * yields the default false. The finally block recycles the array even if reading throws.
     */
    private static boolean translucent(Resources res, int style) {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(style, true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }
}
