/*
 * Checks how MainActivity behaves: the first lesson it shows at start, the drawer's lesson, PDF
 * and other items, the toolbar menu, the back key, reloading on resume and the page's JavaScript
 * bridge to the PDF viewer. start() builds a fresh activity before every test and keeps the drawer
 * and page the tests read. selectDrawerItem opens the drawer, fires one menu item and runs the
 * closing slide to its end. nextStarted then takes the intent the activity launched from its
 * shadow, so one test can pick several items in turn and check each launch.
 */
package com.belvinex.trigonometria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.webkit.WebView;

import java.time.Duration;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept next to the activity so a test can pause and resume this same instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawerLayout drawer;
    private WebView webView;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // first page, title, ads and launch count are in place before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.drawer_layout);
        webView = activity.findViewById(R.id.formula_page);
    }

    private void openDrawer() {
        // false opens it without animation; idling the main looper runs the posted layout work,
        // which the assertion needs before isDrawerOpen reports true.
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    private void selectDrawerItem(int id) {
        openDrawer();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Flags 0 fire the item as a tap would, so the activity's navigation handler runs and
        // closes the drawer with its animated slide.
        navigationView.getMenu().performIdentifierAction(id, 0);
        // Without this the drawer would still report open, and the tests that assert it closed
        // would fail.
        settleDrawer();
    }

    // Lets the drawer's slide finish, as the frames drawn meanwhile would.
    private void settleDrawer() {
        // Three rounds of 300 ms give 900 ms of simulated time; after each, computeScroll lets the
        // drawer take the next step of its settling slide.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            drawer.computeScroll();
        }
    }

    private Intent nextStarted() {
        // Takes the earliest launched intent not yet read, or null when there is none, so each
        // launch is seen once and in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsFirstLessonWithBannerAdsAndLaunchRecorded() throws InterruptedException {
        assertEquals("Trigonometría I", activity.getTitle().toString());
        assertEquals("file:///android_asset/trigonometria_I.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.getSupportActionBar() != null);
        AdView adView = activity.findViewById(R.id.adViewMain);
        // The banner's request carries a "PG" content rating in the extras bundle kept under the
        // AdMob adapter class.
        assertEquals("PG", adView.getAdRequest().getRequestData().getNetworkExtrasBundle(AdMobAdapter.class)
                .getString("max_ad_content_rating"));
        // A single start must already have raised the stored launch count above zero.
        assertTrue(activity.getSharedPreferences("launch_tracker", 0).getInt("launches", 0) > 0);
        // Polls up to 100 times, sleeping 20 ms and idling the main looper each round, about two
        // seconds in all, until the MobileAds tag has logged something; the initialise call may
        // arrive after setup returns.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("MobileAds").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the first log line under that tag is compared, and the application id in it must
        // match exactly.
        assertEquals("initialize ca-app-pub-0000000000000000~0000000000",
                ShadowLog.getLogsForTag("MobileAds").get(0).msg);
    }

    @Test
    public void lessonItemLoadsPageSetsTitleAndClosesDrawer() {
        selectDrawerItem(R.id.nav_ejerciciosII);
        assertEquals("Ejercicios II", activity.getTitle().toString());
        assertEquals("file:///android_asset/ejercicios_II.html", shadowOf(webView).getLastLoadedUrl());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void pdfItemsOpenTheViewer() {
        // items and expected are parallel: row i gives the "archivo" and "titulo" extras that
        // drawer item i must send.
        int[] items = {R.id.nav_evaluacionI, R.id.nav_evaluacionII, R.id.nav_formulario};
        String[][] expected = {{"evaluacion_I.pdf", "Evaluación I"}, {"evaluacion_II.pdf", "Evaluación II"},
                {"formulario.pdf", "Formulario"}};
        for (int i = 0; i < items.length; i++) {
            // Each round reopens the drawer, since the previous selection closed it.
            selectDrawerItem(items[i]);
            Intent intent = nextStarted();
            assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("archivo"));
            assertEquals(expected[i][1], intent.getStringExtra("titulo"));
        }
    }

    @Test
    public void otherDrawerItemsOpenTheirScreens() {
        selectDrawerItem(R.id.nav_calculadora);
        assertEquals(CalculatorActivity.class.getName(), nextStarted().getComponent().getClassName());
        selectDrawerItem(R.id.nav_other_apps);
        // The games and other-apps items start the same kind of launch and differ only in the
        // "pagina" extra, "apps" or "juegos".
        assertEquals("apps", nextStarted().getStringExtra("pagina"));
        selectDrawerItem(R.id.nav_games);
        assertEquals("juegos", nextStarted().getStringExtra("pagina"));
        selectDrawerItem(R.id.nav_about);
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        selectDrawerItem(R.id.nav_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text must start with share_text, contain the app name and end with the store link;
        // nothing else about its order is checked.
        assertTrue(text.startsWith(activity.getString(R.string.share_text)));
        assertTrue(text.contains(activity.getString(R.string.app_name)));
        assertTrue(text.endsWith(activity.getString(R.string.app_play_store_link)));
    }

    @Test
    public void toolbarMenuSharesAndOpensCalculator() {
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_calc));
        assertEquals(CalculatorActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backClosesOpenDrawerBeforeLeaving() {
        openDrawer();
        // With the drawer open, the first back press only closes it and the activity stays; the
        // second, with it closed, finishes the activity.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeReloadsCurrentPageAndTitle() {
        selectDrawerItem(R.id.nav_trigonometriaII);
        // The blank page and the wrong title overwrite what the selection set, so the asserts pass
        // only if onResume restores both from the page last chosen.
        webView.loadUrl("about:blank");
        activity.setTitle("otro");
        controller.pause().resume();
        assertEquals("Trigonometría II", activity.getTitle().toString());
        assertEquals("file:///android_asset/trigonometria_II.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageOpensPdfThroughJavascriptInterface() {
        // The page's "Android" JavaScript object is fetched from the WebView's shadow; calling
        // loadPDF on it directly stands for script in the page, with no drawer involved.
        MainActivity.PdfJsInterface page = (MainActivity.PdfJsInterface) shadowOf(webView).getJavascriptInterface("Android");
        page.loadPDF("ejercicios_I.pdf");
        Intent intent = nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ejercicios_I.pdf", intent.getStringExtra("archivo"));
        // The title is "Ejercicios" with no numeral, although the file name carries one.
        assertEquals("Ejercicios", intent.getStringExtra("titulo"));
    }
}
