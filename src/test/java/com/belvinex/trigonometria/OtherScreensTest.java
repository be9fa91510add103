/*
 * Checks the about screen and the games/apps list screen. The about test clicks the logo twice:
 * first with nothing on the device able to view an https link, then after a browser activity is
 * registered, showing that the store link opens only when some app can take it. The list test
 * starts OtherAppsActivity once for each "pagina" value and checks the loaded URL and the title.
 */
package com.belvinex.trigonometria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @Test
    public void aboutShowsVersionAndLogoOpensStoreWhenAnAppCan() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Trigonometría 1.0", ((TextView) activity.findViewById(R.id.textViewNombreApp)).getText().toString());

        activity.findViewById(R.id.imageViewLogo).performClick();
        // No activity resolves an https VIEW intent yet, so the click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The filter and component register a browser activity that answers https VIEW intents, so
        // the second click finds a target.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        activity.findViewById(R.id.imageViewLogo).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.belvinex_play_store_url), intent.getDataString());
    }

    @Test
    public void otherAppsShowsGamesOrApps() {
        // Each row holds the "pagina" extra, the name of the string resource with the expected
        // URL, and the expected title.
        String[][] cases = {{"juegos", "url_games", "Juegos"}, {"apps", "url_other_apps", "Otras apps"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherAppsActivity.class).putExtra("pagina", c[0]);
            OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class, intent).setup().get();
            // The URL resource is looked up by name at run time, so one loop serves both rows.
            int url = activity.getResources().getIdentifier(c[1], "string", activity.getPackageName());
            assertEquals(activity.getString(url),
                    shadowOf((WebView) activity.findViewById(R.id.lista_apps_page)).getLastLoadedUrl());
            assertEquals(c[2], activity.getTitle().toString());
        }
    }
}
