/*
 * Drives the calculator screen by typing into its side and angle fields, then checks the computed
 * texts and field visibility. Results are read right after setText, so the activity must recompute
 * on every text change. Each quantity has an input field and a Calc twin, and a computed quantity
 * is expected to hide its input and show its Calc field.
 */
package com.belvinex.trigonometria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    private CalculatorActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void threeSidesGiveTheAngles() {
        type(R.id.editTextLadoA, "3");
        type(R.id.editTextLadoB, "4");
        type(R.id.editTextLadoC, "5");
        // acos((4²+5²−3²)/(2·4·5)) = acos(0.8) gives 36.87º, and 3²+4² = 5² gives 90º.
        assertEquals("36.87º", text(R.id.editTextAnguloACalc));
        assertEquals("53.13º", text(R.id.editTextAnguloBCalc));
        assertEquals("90º", text(R.id.editTextAnguloCCalc));
        assertEquals(View.GONE, visibility(R.id.editTextAnguloC));
        assertEquals(View.VISIBLE, visibility(R.id.editTextAnguloCCalc));
        assertEquals(View.VISIBLE, visibility(R.id.editTextLadoC));
        assertEquals(View.GONE, visibility(R.id.editTextLadoCCalc));
    }

    @Test
    public void sideAngleSideGivesTheThirdSide() {
        type(R.id.editTextLadoA, "3");
        type(R.id.editTextLadoC, "4");
        type(R.id.editTextAnguloB, "90");
        // With a right angle between sides 3 and 4, the third side is √(9+16) = 5.
        assertEquals("5", text(R.id.editTextLadoBCalc));
        assertEquals("36.87º", text(R.id.editTextAnguloACalc));
        assertEquals("53.13º", text(R.id.editTextAnguloCCalc));
        assertEquals(View.GONE, visibility(R.id.editTextLadoB));
        assertEquals(View.VISIBLE, visibility(R.id.editTextAnguloB));
    }

    @Test
    public void sideSideAngleShowsTheSecondTriangleOnlyWhenItExists() {
        type(R.id.editTextLadoB, "6");
        type(R.id.editTextLadoC, "10");
        type(R.id.editTextAnguloB, "30");
        // sin C = 10·sin30º/6 ≈ 0.833, so C = 56.44º, A = 180 − 30 − 56.44 = 93.56º, and a =
        // 6·sin93.56º/sin30º ≈ 11.98.
        assertEquals("56.44º", text(R.id.editTextAnguloCCalc));
        assertEquals("93.56º", text(R.id.editTextAnguloACalc));
        assertEquals("11.98", text(R.id.editTextLadoACalc));
        assertEquals(View.VISIBLE, visibility(R.id.textTituloTriangulo2));
        // The obtuse choice 180 − 56.44 = 123.56º leaves A = 26.44º and a = 12·sin26.44º ≈ 5.34.
        assertEquals("123.56º", text(R.id.editTextAnguloC2Calc));
        assertEquals("26.44º", text(R.id.editTextAnguloA2Calc));
        assertEquals("5.34", text(R.id.editTextLadoA2Calc));

        type(R.id.editTextLadoB, "12");
        // sin C = 5/12 gives 24.62º; its obtuse partner 155.38º plus B = 30º exceeds 180º, so no
        // second triangle exists.
        assertEquals("24.62º", text(R.id.editTextAnguloCCalc));
        assertEquals(View.GONE, visibility(R.id.textTituloTriangulo2));
        assertEquals(View.GONE, visibility(R.id.editTextAnguloC2Calc));

        // Obtuse B = 100º with b = 5.95 shorter than c = 6 leaves no second triangle, and its
        // title must stay hidden.
        type(R.id.editTextAnguloB, "100");
        type(R.id.editTextLadoC, "6");
        type(R.id.editTextLadoB, "5.95");
        assertEquals(View.GONE, visibility(R.id.textTituloTriangulo2));
    }

    @Test
    public void sideAngleAngleGivesTheOtherSides() {
        type(R.id.editTextLadoC, "10");
        type(R.id.editTextAnguloB, "60");
        type(R.id.editTextAnguloC, "90");
        assertEquals("30º", text(R.id.editTextAnguloACalc));
        // A = 180 − 60 − 90 = 30º, a = 10·sin30º = 5 and b = 10·sin60º ≈ 8.66.
        assertEquals("5", text(R.id.editTextLadoACalc));
        assertEquals("8.66", text(R.id.editTextLadoBCalc));
        assertEquals(View.GONE, visibility(R.id.editTextLadoA));
        assertEquals(View.VISIBLE, visibility(R.id.editTextLadoC));
    }

    @Test
    public void twoAnglesOnlyGiveTheThirdAngle() {
        type(R.id.editTextAnguloA, "30");
        type(R.id.editTextAnguloC, "45");
        // 180 − 30 − 45 = 105º; two angles cannot fix the sides, so the side inputs stay visible.
        assertEquals("105º", text(R.id.editTextAnguloBCalc));
        assertEquals(View.GONE, visibility(R.id.editTextAnguloB));
        assertEquals(View.VISIBLE, visibility(R.id.editTextLadoA));
        assertEquals(View.GONE, visibility(R.id.editTextLadoACalc));
    }

    @Test
    public void clearedFieldCountsAsUnknown() {
        type(R.id.editTextLadoA, "3");
        type(R.id.editTextLadoB, "4");
        type(R.id.editTextLadoC, "5");
        // An emptied field must count as unknown, so side C is computed again from the other
        // values.
        type(R.id.editTextLadoC, "");
        type(R.id.editTextAnguloC, "90");
        assertEquals("5", text(R.id.editTextLadoCCalc));
        assertEquals(View.VISIBLE, visibility(R.id.editTextAnguloC));
        assertEquals(View.GONE, visibility(R.id.editTextAnguloCCalc));
        assertEquals(View.GONE, visibility(R.id.editTextLadoC));

        // A lone "." must also count as unknown rather than as a number.
        type(R.id.editTextLadoC, ".");
        assertEquals("5", text(R.id.editTextLadoCCalc));
    }

    @Test
    public void rightToLeftLocaleShowsTheMirroredTriangle() {
        Locale locale = Locale.getDefault();
        // The locale is set before the activity is built so that its resources resolve for Arabic;
        // the finally block restores it so other tests are not affected.
        Locale.setDefault(new Locale("ar"));
        try {
            activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        } finally {
            Locale.setDefault(locale);
        }
        for (int id : new int[] {R.id.imgTriangle, R.id.imgTriangle2}) {
            ImageView image = activity.findViewById(id);
            assertEquals(R.drawable.triangle_ar, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
