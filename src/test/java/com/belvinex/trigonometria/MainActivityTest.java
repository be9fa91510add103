package com.belvinex.trigonometria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsFirstLesson() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Trigonometría I", activity.getTitle().toString());
        WebView webView = activity.findViewById(R.id.formula_page);
        assertEquals("file:///android_asset/trigonometria_I.html", shadowOf(webView).getLastLoadedUrl());
    }
}
