package com.belvinex.trigonometria;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a launcher would and prints what the main screen shows. Surefire's default
 * patterns skip it: run it with mvn -q test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void start() {
        // setup() runs create, start and resume, as a launch from the launcher would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.formula_page);
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Page: " + shadowOf(page).getLastLoadedUrl());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Prints every drawer item in menu order, groups flattened by the menu itself.
        for (int index = 0; index < drawer.size(); index++) {
            System.out.println("Drawer: " + drawer.getItem(index).getTitle());
        }
    }
}
