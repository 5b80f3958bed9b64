/*
 * Checks GetTheme's theme colours, launcher lookup, device id and asset loading. InitClass.theme
 * is a static index that screens read when they are built, so resetTheme sets it back to 0 after
 * each test to keep later tests from inheriting it.
 */
package com.garnenia.modstexturemcpe;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;

import com.garnenia.modstexturemcpe.lib.GetTheme;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndDeviceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetTheme() {
        InitClass.theme = 0;
    }

    @Test
    public void screensTakeTheChosenThemesColours() {
        InitClass.theme = 3;
        // The screen is built after setting index 3, so it picks up the purple theme colours.
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        int purple = ContextCompat.getColor(app, R.color.colorPurple);
        assertEquals(purple, GetTheme.getAttrColor(screen));
        assertEquals(ContextCompat.getColor(app, R.color.colorPurpleLight), GetTheme.getAttrColorLight(screen));

        // An unknown index falls back to the yellow theme.
        InitClass.theme = 9;
        MySkins other = Robolectric.buildActivity(MySkins.class).setup().get();
        assertEquals(ContextCompat.getColor(app, R.color.colorLogo), GetTheme.getAttrColor(other));
    }

    @Test
    public void eachThemeCarriesTheColoursOfItsIndex() {
        int[] attrs = {R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.color, R.attr.windowActionBar};
        for (int index = 0; index <= 5; index++) {
            // Each index 0 to 5 has two styles, with and without the action bar, and both must
            // carry the same three colours.
            for (int style : new int[]{GetTheme.getTheme(index), GetTheme.getThemeNoActionBar(index)}) {
                TypedArray values = new ContextThemeWrapper(app, style).obtainStyledAttributes(attrs);
                assertEquals(ContextCompat.getColor(app, GetTheme.getColor(index)), values.getColor(0, 0));
                assertEquals(ContextCompat.getColor(app, GetTheme.getColorDark(index)), values.getColor(1, 0));
                assertEquals(ContextCompat.getColor(app, GetTheme.getColorLight(index)), values.getColor(2, 0));
                // windowActionBar is true only for the getTheme style, not the NoActionBar one.
                assertEquals(style == GetTheme.getTheme(index), values.getBoolean(3, false));
                values.recycle();
            }
        }
    }

    @Test
    public void findsTheLauncherOnlyWhenInstalled() {
        // Before any launcher is registered, the lookup returns null.
        assertNull(GetTheme.checkBlockLauncher(app));

        String launcher = "net.zhuoweizhang.mcpelauncher";
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = launcher;
        main.activityInfo.name = launcher + ".Main";
        // The launcher activity is registered only for the MAIN and LAUNCHER intent scoped to its
        // package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(launcher), main);
        Intent start = GetTheme.checkBlockLauncher(app);
        // The returned intent targets the registered package.
        assertEquals(launcher, start.getComponent().getPackageName());
    }

    @Test
    public void readsTheDeviceIdAndAssetImages() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The id is read from Settings.Secure.ANDROID_ID.
        assertEquals("a1b2c3", GetTheme.getDeviceId(app));
        assertNull(GetTheme.getBitmapFromAsset(app, "missing.png"));
        // Both a missing file and an asset that is not an image give null.
        assertNull(GetTheme.getBitmapFromAsset(app, "fonts/Minecrafter.ttf"));
    }
}
