/*
 * Checks the drawer toggle and the state list drawable under Robolectric with the app theme. The
 * toggle test draws into a real bitmap with native graphics and counts painted runs down one pixel
 * column. The state list tests inflate platform selectors through the class's own inflate, check
 * which child each set of states shows, and check that mutate copies the state sets only once.
 */
package android.support.v7.c.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Xml;
import android.view.ContextThemeWrapper;

import com.belvinex.trigonometria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParser;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DrawablesTest {
    /**
     * The toggle reads its size, colour and lengths from the theme's drawerArrowStyle, so a themed
     * context is required.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    // Counts the painted stretches down the column at three quarters of the width, drawn at
    // progress: it crosses the three bars, and only the shaft of the arrow.
    private static int stretchesDownTheColumn(DrawerArrowDrawable toggle, float progress) {
        int size = toggle.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        toggle.setBounds(0, 0, size, size);
        toggle.setProgress(progress);
        toggle.draw(new Canvas(bitmap));
        int stretches = 0;
        boolean painted = false;
        for (int y = 0; y < size; y++) {
            // A pixel counts as painted when its alpha is above zero.
            boolean here = Color.alpha(bitmap.getPixel(size * 3 / 4, y)) > 0;
            // A stretch is counted on each change from unpainted to painted, so one run of pixels
            // counts once however thick it is.
            if (here && !painted) {
                stretches++;
            }
            painted = here;
        }
        return stretches;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerToggleTurnsThreeBarsIntoAnArrow() {
        DrawerArrowDrawable toggle = new DrawerArrowDrawable(context);
        // The intrinsic width must be 24 dp in pixels at the test density.
        assertEquals(Math.round(24 * context.getResources().getDisplayMetrics().density), toggle.getIntrinsicWidth());
        assertEquals(3, stretchesDownTheColumn(toggle, 0f));
        assertEquals(1, stretchesDownTheColumn(toggle, 1f));
    }

    private StateListDrawable inflate(int selector) throws Exception {
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(selector);
        // Advances to the root start tag, where inflate expects the parser to be.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        StateListDrawable drawable = new StateListDrawable();
        drawable.inflate(context, res, parser, Xml.asAttributeSet(parser), context.getTheme());
        return drawable;
    }

    private static StateListDrawable.StateListState state(StateListDrawable drawable) {
        return (StateListDrawable.StateListState) drawable.getConstantState();
    }

    private static int shown(StateListDrawable drawable, int... states) {
        drawable.setState(states);
        // Returns the child's position in the children array, or -1 if the current drawable is not
        // among them.
        return Arrays.asList(state(drawable).children).indexOf(drawable.getCurrent());
    }

    @Test
    public void stateListShowsTheFirstMatchingItemOrFallsBack() throws Exception {
        StateListDrawable drawable = inflate(android.R.drawable.btn_default);
        assertEquals(7, state(drawable).getChildCount());
        int focusedWindow = android.R.attr.state_window_focused;
        assertEquals(0, shown(drawable, android.R.attr.state_enabled));
        assertEquals(2, shown(drawable, focusedWindow, android.R.attr.state_enabled, android.R.attr.state_pressed));
        assertEquals(4, shown(drawable, focusedWindow, android.R.attr.state_enabled));
        assertEquals(6, shown(drawable, focusedWindow));
        // No item of this one matches, so the first that matches no state at all is shown.
        assertEquals(0, shown(inflate(android.R.drawable.list_selector_background), focusedWindow));
    }

    @Test
    public void mutateCopiesTheStateSetsOnce() throws Exception {
        StateListDrawable drawable = inflate(android.R.drawable.btn_default);
        // Taken before mutate, while the array is still the one shared with the platform's state.
        int[][] shared = state(drawable).stateSets;
        assertSame(drawable, drawable.mutate());
        int[][] copied = state(drawable).stateSets;
        assertNotSame(shared, copied);
        assertArrayEquals(shared, copied);
        // The second call is stopped by the mutated flag, so the array must be the same object as
        // after the first.
        drawable.mutate();
        assertSame(copied, state(drawable).stateSets);
    }
}
