/*
 * Solves a triangle from whichever of its three sides (a, b, c) and three angles (A, B, C, in
 * degrees) the user has typed, and recomputes on each edit of the six input fields. onCreate binds
 * the views and registers the activity as the TextWatcher of those inputs, so it must run before
 * any calculation. afterTextChanged then reads the inputs, picks the first matching case (three
 * sides, two sides with an angle, or one side with two angles) and fills result fields through the
 * cosine-law and sine-law helpers. Each quantity has an input and a result field in one slot, and
 * updateFieldVisibility shows the result in place of the input for each value it computed. When
 * two sides and a non-included angle allow two triangles, a second panel of result fields shows
 * the other solution; the screen also loads a banner ad and swaps the triangle picture for
 * right-to-left locales.
 */
package com.belvinex.trigonometria;

import android.os.Bundle;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Acts as the single TextWatcher for all six inputs, so any edit reruns the whole solve from the
 * current contents of every input rather than from the changed field alone.
 */
public class CalculatorActivity extends AppCompatActivity implements
        TextWatcher {
    /**
     * Banner loaded once in onCreate with a request that carries a content-rating extra.
     */
    private AdView adView;
    /**
     * Each of the six quantities has a typed input and a calculated result field; after each call
     * to updateFieldVisibility exactly one of each pair is visible. Only the inputs carry the text
     * listener, so setText on the result fields does not re-enter afterTextChanged.
     */
    private EditText sideAInput, sideBInput, sideCInput, angleAInput, angleBInput, angleCInput,
            sideAResult, sideBResult, sideCResult, angleAResult, angleBResult, angleCResult;

    /**
     * Heading, label and spacer of the second-solution panel, hidden at the start of each
     * recalculation and shown only when an ambiguous case is found.
     */
    private TextView titleTriangle2, triangle2Text, blankText;
    /**
     * Result fields of the second triangle; each ambiguous branch writes all six of them right
     * after showing the panel.
     */
    private EditText sideA2Result, sideB2Result, sideC2Result, angleA2Result, angleB2Result, angleC2Result;
    /**
     * triangle2Image belongs to the second panel and is toggled with it; both images may be
     * swapped for right-to-left locales in onCreate.
     */
    private ImageView triangleImage, triangle2Image;

    /**
     * Pattern "#.##" prints at most two decimals and drops trailing zeros, e.g. 56.4427 becomes
     * "56.44" and 90.0 becomes "90"; it is built with the default locale, so the decimal separator
     * follows that locale.
     */
    private DecimalFormat decimalFormat;

    /**
     * Cosine law for the side opposite angleC (degrees) lying between sides a and b: sqrt(a² + b²
     * - 2ab·cos C). Example a = 3, b = 4, C = 90 gives sqrt(9 + 16 - 0) = 5. Callers also get side
     * a or b this way by passing the two other sides and the angle between them.
     */
    private double sideByCosineLaw(double a, double b, double angleC) {
        return Math.sqrt(a * a + b * b - 2 * a * b * Math.cos(Math.toRadians(angleC)));
    }

    /**
     * Cosine law solved for one angle, chosen by the label "A", "B" or "C", each opposite the side
     * of the same letter; returns degrees from 0 to 180. Example sides 3, 4, 5 with "C": (9 + 16 -
     * 25) / 24 = 0, so 90. Any other label leaves the cosine at 0 and yields 90. Side lengths that
     * cannot form a triangle push the cosine outside -1..1, and Math.acos then returns NaN.
     */
    private double angleByCosineLaw(double a, double b, double c, String angle) {
        double valorCos = 0;
        if (angle.equals("A")) {
            valorCos = (b * b + c * c - a * a) / (2 * b * c);
        } else if (angle.equals("B")) {
            valorCos = (a * a + c * c - b * b) / (2 * a * c);
        } else if (angle.equals("C")) {
            valorCos = (a * a + b * b - c * c) / (2 * a * b);
        }
        return Math.toDegrees(Math.acos(valorCos));
    }

    /**
     * Angle sum rule: 180 minus the two given angles, e.g. 50 and 60 give 70. The result is boxed
     * as Double and unboxed again by the callers.
     */
    private Double thirdAngle(double angleA, double angleB) {
        return 180 - angleA - angleB;
    }

    /**
     * Law of sines: the side opposite angleB, from side a opposite angleA, as a·sin B / sin A.
     * Example a = 5, A = 30, B = 90 gives 5 · 1 / 0.5 = 10.
     */
    private double sideBySineLaw(double a, double angleA, double angleB) {
        return a * Math.sin(Math.toRadians(angleB)) / Math.sin(Math.toRadians(angleA));
    }

    /**
     * Law of sines for the angle opposite side b, given side a opposite angleA. Math.asin returns
     * only 0 to 90 degrees, so this is the acute solution; the ambiguous branches take 180 minus
     * it for the obtuse one. Example a = 6, b = 10, A = 30: asin(10 · 0.5 / 6) = asin(0.833) ≈
     * 56.44. If b·sin A exceeds a, the argument is above 1 and the result is NaN.
     */
    private double angleBySineLaw(double a, double b, double angleA) {
        return Math.toDegrees(Math.asin(b * Math.sin(Math.toRadians(angleA)) / a));
    }

    /**
     * Returns the number typed in input, or 0 (unknown) for text that is not a number yet, such as
     * a lone ".".
     */
    private double parseInput(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Each flag is true when afterTextChanged computed that quantity: its input is hidden and its
     * result field shown, while false shows the input and hides the result. Parameters run a, b,
     * c, then A, B, C, matching the six local flags of afterTextChanged.
     */
    private void updateFieldVisibility(boolean ladoA, boolean ladoB, boolean ladoC, boolean anguloA, boolean anguloB, boolean anguloC) {
        if (ladoA) {
            sideAInput.setVisibility(View.GONE);
            sideAResult.setVisibility(View.VISIBLE);
        } else {
            sideAInput.setVisibility(View.VISIBLE);
            sideAResult.setVisibility(View.GONE);
        }

        if (ladoB) {
            sideBInput.setVisibility(View.GONE);
            sideBResult.setVisibility(View.VISIBLE);
        } else {
            sideBInput.setVisibility(View.VISIBLE);
            sideBResult.setVisibility(View.GONE);
        }

        if (ladoC) {
            sideCInput.setVisibility(View.GONE);
            sideCResult.setVisibility(View.VISIBLE);
        } else {
            sideCInput.setVisibility(View.VISIBLE);
            sideCResult.setVisibility(View.GONE);
        }

        if (anguloA) {
            angleAInput.setVisibility(View.GONE);
            angleAResult.setVisibility(View.VISIBLE);
        } else {
            angleAInput.setVisibility(View.VISIBLE);
            angleAResult.setVisibility(View.GONE);
        }

        if (anguloB) {
            angleBInput.setVisibility(View.GONE);
            angleBResult.setVisibility(View.VISIBLE);
        } else {
            angleBInput.setVisibility(View.VISIBLE);
            angleBResult.setVisibility(View.GONE);
        }

        if (anguloC) {
            angleCInput.setVisibility(View.GONE);
            angleCResult.setVisibility(View.VISIBLE);
        } else {
            angleCInput.setVisibility(View.VISIBLE);
            angleCResult.setVisibility(View.GONE);
        }

    }


    /**
     * Order matters here: the layout is set before any findViewById, and every view field that
     * afterTextChanged touches, including the second-panel views used by hideResultViews, is bound
     * before the activity is registered as a listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        Toolbar toolbar = (Toolbar) findViewById(R.id.calculator_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //Habilita el botón
        }
        // Publicidad
        Bundle extras = new Bundle();
        // Network extra passed through the AdMob adapter that caps the content rating of ads
        // served to this banner at PG.
        extras.putString("max_ad_content_rating", "PG");
        adView = (AdView) findViewById(R.id.adViewCalc);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);

        decimalFormat = new DecimalFormat("#.##");

        angleAInput = (EditText) findViewById(R.id.editTextAnguloA);
        angleBInput = (EditText) findViewById(R.id.editTextAnguloB);
        angleCInput = (EditText) findViewById(R.id.editTextAnguloC);

        angleAResult = (EditText) findViewById(R.id.editTextAnguloACalc);
        angleBResult = (EditText) findViewById(R.id.editTextAnguloBCalc);
        angleCResult = (EditText) findViewById(R.id.editTextAnguloCCalc);

        sideAInput = (EditText) findViewById(R.id.editTextLadoA);
        sideBInput = (EditText) findViewById(R.id.editTextLadoB);
        sideCInput = (EditText) findViewById(R.id.editTextLadoC);

        sideAResult = (EditText) findViewById(R.id.editTextLadoACalc);
        sideBResult = (EditText) findViewById(R.id.editTextLadoBCalc);
        sideCResult = (EditText) findViewById(R.id.editTextLadoCCalc);

        angleA2Result = (EditText) findViewById(R.id.editTextAnguloA2Calc);
        angleB2Result = (EditText) findViewById(R.id.editTextAnguloB2Calc);
        angleC2Result = (EditText) findViewById(R.id.editTextAnguloC2Calc);

        sideA2Result = (EditText) findViewById(R.id.editTextLadoA2Calc);
        sideB2Result = (EditText) findViewById(R.id.editTextLadoB2Calc);
        sideC2Result = (EditText) findViewById(R.id.editTextLadoC2Calc);

        titleTriangle2 = (TextView) findViewById(R.id.textTituloTriangulo2);
        triangle2Text = (TextView) findViewById(R.id.textTriangulo2);
        blankText = (TextView) findViewById(R.id.textViewBlank);

        triangleImage = (ImageView) findViewById(R.id.imgTriangle);
        triangle2Image = (ImageView) findViewById(R.id.imgTriangle2);

        angleAInput.addTextChangedListener(this);
        angleBInput.addTextChangedListener(this);
        angleCInput.addTextChangedListener(this);

        sideAInput.addTextChangedListener(this);
        sideBInput.addTextChangedListener(this);
        sideCInput.addTextChangedListener(this);

        // Cambiar la imagen según la posición del idioma
        boolean isLtr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR;
        // In a right-to-left default locale both triangle images, the second-solution one
        // included, switch to the triangle_ar drawable; left-to-right keeps the image set in the
        // layout.
        if (!isLtr) {
            triangleImage.setImageResource(R.drawable.triangle_ar);
            triangle2Image.setImageResource(R.drawable.triangle_ar);
        }

    }

    /**
     * Required by TextWatcher; all work happens in afterTextChanged, after the text has changed.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Left empty for the same reason as beforeTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Collapses the second-solution panel; afterTextChanged calls it first, so a second triangle
     * from an earlier edit does not linger after the inputs change.
     */
    private void hideResultViews(){
        triangle2Image.setVisibility(View.GONE);
        sideA2Result.setVisibility(View.GONE);
        angleA2Result.setVisibility(View.GONE);
        sideB2Result.setVisibility(View.GONE);
        angleB2Result.setVisibility(View.GONE);
        sideC2Result.setVisibility(View.GONE);
        angleC2Result.setVisibility(View.GONE);
        titleTriangle2.setVisibility(View.GONE);
        triangle2Text.setVisibility(View.GONE);
        blankText.setVisibility(View.GONE);
    }

    /**
     * Reveals the second-solution panel; only the ambiguous side-side-angle branches call it, just
     * before writing its fields.
     */
    private void showResultViews(){
        triangle2Image.setVisibility(View.VISIBLE);
        sideA2Result.setVisibility(View.VISIBLE);
        angleA2Result.setVisibility(View.VISIBLE);
        sideB2Result.setVisibility(View.VISIBLE);
        angleB2Result.setVisibility(View.VISIBLE);
        sideC2Result.setVisibility(View.VISIBLE);
        angleC2Result.setVisibility(View.VISIBLE);
        titleTriangle2.setVisibility(View.VISIBLE);
        triangle2Text.setVisibility(View.VISIBLE);
        blankText.setVisibility(View.VISIBLE);
    }

    /**
     * Re-solves from scratch on each change to any of the six inputs: reads all of them, chooses a
     * case, writes results, then sets visibility. The editable argument is not used, since the
     * whole state is read back from the fields.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        hideResultViews();

        // These flags end up marking which quantities were computed and go to
        // updateFieldVisibility; a false flag leaves that input showing.
        boolean ladoA = false, ladoB = false, ladoC = false;
        boolean anguloA = false, anguloB = false, anguloC = false;

        // 0 stands for unknown: blank fields keep it, parseInput returns it for unparsable text,
        // and the branches test "> 0", so negative entries count as unknown too.
        double a = 0, b = 0, c = 0, angA = 0, angB = 0, angC = 0;
        double valueA, valueB, valueC;
        double valueAngA, valueAngB, valueAngC;
        // Counts non-empty inputs, not valid ones, so entries such as 3, 4 and "." reach the
        // full-solve branch with only two positive values, match no case and hit its early return.
        int flags;

        // Any non-empty text counts toward flags, even "0" or a lone ".", which then fail every
        // "> 0" test below.
        if (sideAInput.getText().length() > 0){
            a = parseInput(sideAInput);
            flags = 1;
        }else {
            flags = 0;
        }
        if (sideBInput.getText().length() > 0) {
            b = parseInput(sideBInput);
            flags = flags + 1 ;
        }
        if (sideCInput.getText().length() > 0) {
            c = parseInput(sideCInput);
            flags = flags + 1 ;
        }

        if (angleAInput.getText().length() > 0) {
            angA = parseInput(angleAInput);
            flags = flags + 1 ;
        }
        if (angleBInput.getText().length() > 0) {
            angB = parseInput(angleBInput);
            flags = flags + 1 ;
        }
        if (angleCInput.getText().length() > 0) {
            angC = parseInput(angleCInput);
            flags = flags + 1 ;
        }

        // Three or more entries try the full cases in order, and the first match wins; with fewer,
        // only a third angle can be found.
        if (flags >= 3) {
            // Todos los lados
            if (a > 0 && b > 0 && c > 0) {
                // Encontrarlo por el teorema del coseno
                valueAngA = angleByCosineLaw(a, b, c, "A");
                // All three sides: A and B by the cosine law, C by the angle sum. Sides 3, 4, 5
                // give A = 36.87, B = 53.13, C = 90. This case is tested first, so it applies even
                // when angles were typed as well, and those typed angles are then hidden behind
                // the computed ones.
                angleAResult.setText(decimalFormat.format(valueAngA) + "º");
                valueAngB = angleByCosineLaw(a, b, c, "B");
                angleBResult.setText(decimalFormat.format(valueAngB) + "º");
                valueAngC = 180 - valueAngA - valueAngB;
                angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                ladoA = false; ladoB = false; ladoC = false;
                anguloA = true; anguloB = true; anguloC = true;
            } else {
                // From here each branch needs three positive values and the first match wins;
                // other positive entries are ignored, and an input whose quantity the branch
                // computes is hidden behind its result. Example: with a, b, A and C all typed,
                // this branch runs and the typed C is replaced on screen by the computed one.
                if (a > 0 && b > 0 && angA > 0) {
                    //Lado - lado - ángulo
                    valueAngB = angleBySineLaw(a, b, angA);
                    // Side-side-angle with A opposite a: B from the sine law (acute solution
                    // only), then C by the angle sum and c by the cosine law from a, b and C.
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");
                    valueAngC = 180 - angA - valueAngB;
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                    valueC = sideByCosineLaw(a, b, valueAngC);
                    sideCResult.setText(decimalFormat.format(valueC));

                    ladoA = false; ladoB = false; ladoC = true;
                    anguloA = false; anguloB = true; anguloC = true;

                    // Calcular solución de triángulo ambiguo
                    double h = a - Math.sin(Math.toRadians(angA)) * b;
                    // A second triangle exists when the side opposite the known angle is the
                    // shorter one, is longer than the altitude b·sin A (h above a margin of 1e-11,
                    // so h within rounding of zero, the single right-angled solution, does not
                    // open the panel), and A is acute. Example a = 6, b = 10, A = 30: h = 6 - 5 =
                    // 1, so both B ≈ 56.44 with c ≈ 11.98 and B ≈ 123.56 with c ≈ 5.34 are valid.
                    if (a < b && h> 0.00000000001 && angA < 90) {
                        showResultViews();
                        // Los datos del triángulo original
                        angleA2Result.setText(decimalFormat.format(angA)  + "º");
                        // The given values are copied unchanged into the second panel.
                        sideA2Result.setText(decimalFormat.format(a));
                        sideB2Result.setText(decimalFormat.format(b));

                        // Los nuevos valores
                        valueAngB = 180 - angleBySineLaw(a, b, angA);
                        // The obtuse alternative is 180 minus the acute B, e.g. 180 - 56.44 =
                        // 123.56; C and c then follow as for the first triangle, giving C = 26.44
                        // and c ≈ 5.34.
                        angleB2Result.setText(decimalFormat.format(valueAngB) + "º");
                        valueAngC = 180 - angA - valueAngB;
                        angleC2Result.setText(decimalFormat.format(valueAngC) + "º");
                        valueC = sideByCosineLaw(a, b, valueAngC);
                        sideC2Result.setText(decimalFormat.format(valueC));
                    }





                } else if (a > 0 && b > 0 && angB > 0) {
                    //Lado - lado - ángulo
                    valueAngA = angleBySineLaw(b, a, angB);
                    // Same case with the roles of a and b swapped: angle B is opposite b, so the
                    // sine law is called as (b, a, B) to get A.
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");
                    valueAngC = 180 - valueAngA - angB;
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                    valueC = sideByCosineLaw(a, b, valueAngC);
                    sideCResult.setText(decimalFormat.format(valueC));

                    ladoA = false; ladoB = false; ladoC = true;
                    anguloA = true; anguloB = false; anguloC = true;

                    // Calcular solución de triángulo ambiguo
                    double h = b - Math.sin(Math.toRadians(angB)) * a;
                    // Mirror of the test above, with b as the side opposite the known angle and
                    // a·sin B as the altitude.
                    if (b < a && h> 0.00000000001 && angB < 90) {
                        showResultViews();
                        // Los datos del triángulo original
                        angleB2Result.setText(decimalFormat.format(angB)  + "º");
                        sideA2Result.setText(decimalFormat.format(a));
                        sideB2Result.setText(decimalFormat.format(b));

                        // Los nuevos valores
                        valueAngA = 180 - angleBySineLaw(b, a, angB);
                        angleA2Result.setText(decimalFormat.format(valueAngA) + "º");
                        valueAngC = 180 - valueAngA - angB;
                        angleC2Result.setText(decimalFormat.format(valueAngC) + "º");
                        valueC = sideByCosineLaw(a, b, valueAngC);
                        sideC2Result.setText(decimalFormat.format(valueC));
                    }

                } else if (a > 0 && b > 0 && angC > 0) {
                    //Lado - ángulo - lado
                    valueC = sideByCosineLaw(a, b, angC);
                    // Side-angle-side: C lies between a and b, so c comes straight from the cosine
                    // law, then A from the cosine law with the new c, and B by the angle sum.
                    // Example a = 3, b = 4, C = 90 gives c = 5, A = 36.87, B = 53.13.
                    sideCResult.setText(decimalFormat.format(valueC));

                    valueAngA = angleByCosineLaw(a, b, valueC, "A");
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");
                    valueAngB = 180 - valueAngA - angC;
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");

                    ladoA = false; ladoB = false; ladoC = true;
                    anguloA = true; anguloB = true; anguloC = false;
                } else if (a > 0 && c > 0 && angA > 0) {
                    //Lado - lado - ángulo
                    valueAngC = angleBySineLaw(a, c, angA);
                    // Side-side-angle with A opposite a and c adjacent: the sine law gives the
                    // acute C, then B by the sum and b by the cosine law with B between a and c.
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");
                    valueAngB = 180 - angA - valueAngC;
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");

                    valueB = sideByCosineLaw(a, c, valueAngB);
                    sideBResult.setText(decimalFormat.format(valueB));

                    ladoA = false; ladoB = true; ladoC = false;
                    anguloA = false; anguloB = true; anguloC = true;

                    // Calcular solución de triángulo ambiguo
                    double h = a - Math.sin(Math.toRadians(angA)) * c;
                    // Two solutions when a < c, a exceeds the altitude c·sin A, and A is acute;
                    // the second uses 180 minus the acute C.
                    if (a < c && h> 0.00000000001 && angA < 90) {
                        showResultViews();
                        // Los datos del triángulo original
                        angleA2Result.setText(decimalFormat.format(angA)  + "º");
                        sideA2Result.setText(decimalFormat.format(a));
                        sideC2Result.setText(decimalFormat.format(c));

                        // Los nuevos valores
                        valueAngC = 180 - angleBySineLaw(a, c, angA);
                        angleC2Result.setText(decimalFormat.format(valueAngC) + "º");
                        valueAngB = 180 - angA - valueAngC;
                        angleB2Result.setText(decimalFormat.format(valueAngB) + "º");
                        valueB = sideByCosineLaw(a, c, valueAngB);
                        sideB2Result.setText(decimalFormat.format(valueB));
                    }


                } else if (a > 0 && c > 0 && angB > 0) {
                    //Lado - ángulo - lado
                    valueB = sideByCosineLaw(a, c, angB);
                    // Side-angle-side with B between a and c: b by the cosine law, A by the cosine
                    // law using the computed b, C by the sum.
                    sideBResult.setText(decimalFormat.format(valueB));

                    valueAngA = angleByCosineLaw(a, valueB, c, "A");
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");
                    valueAngC = 180 - angB - valueAngA;
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                    ladoA = false; ladoB = true; ladoC = false;
                    anguloA = true; anguloB = false; anguloC = true;
                } else if (a > 0 && c > 0 && angC > 0) {
                    //Lado - lado - ángulo
                    valueAngA = angleBySineLaw(c, a, angC);
                    // The known angle C is opposite c, so the sine law is called as (c, a, C) to
                    // get the acute A; B follows by the sum and b by the cosine law.
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");
                    valueAngB = 180 - angC - valueAngA;
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");

                    valueB = sideByCosineLaw(a, c, valueAngB);
                    sideBResult.setText(decimalFormat.format(valueB));

                    ladoA = false; ladoB = true; ladoC = false;
                    anguloA = true; anguloB = true; anguloC = false;

                    // Calcular solución de triángulo ambiguo
                    double h = c - Math.sin(Math.toRadians(angC)) * a;
                    // Ambiguous when c is the shorter of the two given sides, exceeds the altitude
                    // a·sin C, and C is acute.
                    if (c < a && h > 0.00000000001 && angC < 90) {
                        showResultViews();
                        // Los datos del triángulo original
                        angleC2Result.setText(decimalFormat.format(angC)  + "º");
                        sideA2Result.setText(decimalFormat.format(a));
                        sideC2Result.setText(decimalFormat.format(c));

                        // Los nuevos valores
                        valueAngA = 180 - angleBySineLaw(c, a, angC);
                        angleA2Result.setText(decimalFormat.format(valueAngA) + "º");
                        valueAngB = 180 - valueAngA - angC;
                        angleB2Result.setText(decimalFormat.format(valueAngB) + "º");
                        valueB = sideByCosineLaw(a, c, valueAngB);
                        sideB2Result.setText(decimalFormat.format(valueB));
                    }



                } else if (b > 0 && c > 0 && angA > 0) {
                    //Lado - ángulo - lado
                    valueA = sideByCosineLaw(b, c, angA);
                    // Side-angle-side with A between b and c: a by the cosine law, B by the cosine
                    // law with the computed a passed first, C by the sum.
                    sideAResult.setText(decimalFormat.format(valueA));

                    valueAngB = angleByCosineLaw(valueA, b, c, "B");
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");
                    valueAngC = 180 - valueAngB - angA;
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                    ladoA = true; ladoB = false; ladoC = false;
                    anguloA = false; anguloB = true; anguloC = true;
                } else if (b > 0 && c > 0 && angB > 0) {
                    //Lado - lado - ángulo
                    valueAngC = angleBySineLaw(b, c, angB);
                    // The known angle B is opposite b: the acute C comes from (b, c, B), A by the
                    // sum, and a by the cosine law with A between b and c.
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");
                    valueAngA = 180 - valueAngC - angB;
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");

                    valueA = sideByCosineLaw(b, c, valueAngA);
                    sideAResult.setText(decimalFormat.format(valueA));

                    ladoA = true; ladoB = false; ladoC = false;
                    anguloA = true; anguloB = false; anguloC = true;

                    // Calcular solución de triángulo ambiguo
                    double h = b - c * Math.sin(Math.toRadians(angB));
                    // Ambiguous when b < c, b exceeds the altitude c·sin B, and B is acute.
                    if (b < c && h> 0.00000000001 && angB < 90) {
                        showResultViews();
                        // Los datos del triángulo original
                        angleB2Result.setText(decimalFormat.format(angB)  + "º");
                        sideB2Result.setText(decimalFormat.format(b));
                        sideC2Result.setText(decimalFormat.format(c));

                        // Los nuevos valores
                        valueAngC = 180 - angleBySineLaw(b, c, angB);
                        angleC2Result.setText(decimalFormat.format(valueAngC) + "º");
                        valueAngA = 180 - valueAngC - angB;
                        angleA2Result.setText(decimalFormat.format(valueAngA) + "º");
                        valueA = sideByCosineLaw(b, c, valueAngA);
                        sideA2Result.setText(decimalFormat.format(valueA));
                    }



                } else if (b > 0 && c > 0 && angC > 0) {
                    //Lado - lado - ángulo
                    valueAngB = angleBySineLaw(c, b, angC);
                    // The known angle C is opposite c: the acute B comes from (c, b, C), then A by
                    // the sum and a by the cosine law.
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");
                    valueAngA = 180 - angC - valueAngB;
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");

                    valueA = sideByCosineLaw(b, c, valueAngA);
                    sideAResult.setText(decimalFormat.format(valueA));

                    ladoA = true; ladoB = false; ladoC = false;
                    anguloA = true; anguloB = true; anguloC = false;

                    // Calcular solución de triángulo ambiguo
                    double h = c - Math.sin(Math.toRadians(angC)) * b;
                    // Ambiguous when c < b, c exceeds b·sin C, and C is acute; the second B is 180
                    // minus the acute one.
                    if (c < b && h> 0.00000000001 && angC < 90) {
                        showResultViews();
                        // Los datos del triángulo original
                        angleC2Result.setText(decimalFormat.format(angC)  + "º");
                        sideB2Result.setText(decimalFormat.format(b));
                        sideC2Result.setText(decimalFormat.format(c));

                        // Los nuevos valores
                        valueAngB = 180 - angleBySineLaw(c, b, angC);
                        angleB2Result.setText(decimalFormat.format(valueAngB) + "º");
                        valueAngA = 180 - angC - valueAngB;
                        angleA2Result.setText(decimalFormat.format(valueAngA) + "º");
                        valueA = sideByCosineLaw(b, c, valueAngA);
                        sideA2Result.setText(decimalFormat.format(valueA));
                    }


                } else if (a > 0 && angA > 0 && angB > 0) {
                    //Lado - ángulo - ángulo
                    valueAngC = 180 - angB - angA;
                    // Side-angle-angle: the missing angle comes from the sum first, then each
                    // unknown side from the sine law, using the known side over the sine of its
                    // opposite angle. Example a = 5, A = 30, B = 90: C = 60, b = 10, c = 5 · sin
                    // 60 / 0.5 ≈ 8.66. The remaining eight branches follow the same pattern for
                    // the other side and angle pairs.
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                    valueB = sideBySineLaw(a, angA, angB);
                    sideBResult.setText(decimalFormat.format(valueB));

                    valueC = sideBySineLaw(a, angA, valueAngC);
                    sideCResult.setText(decimalFormat.format(valueC));

                    ladoA = false; ladoB = true; ladoC = true;
                    anguloA = false; anguloB = false; anguloC = true;
                } else if (a > 0 && angA > 0 && angC > 0) {
                    //Lado - ángulo - ángulo
                    valueAngB = 180 - angC - angA;
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");

                    valueC = sideBySineLaw(a, angA, angC);
                    sideCResult.setText(decimalFormat.format(valueC));

                    valueB = sideBySineLaw(a, angA, valueAngB);
                    sideBResult.setText(decimalFormat.format(valueB));

                    ladoA = false; ladoB = true; ladoC = true;
                    anguloA = false; anguloB = true; anguloC = false;
                } else if (a > 0 && angB > 0 && angC > 0) {
                    //Lado - ángulo - ángulo
                    valueAngA = 180 - angC - angB;
                    // The angle opposite the known side a is the computed one here, so A from the
                    // sum is passed as the divisor angle in both sine-law calls.
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");

                    valueC = sideBySineLaw(a, valueAngA, angC);
                    sideCResult.setText(decimalFormat.format(valueC));

                    valueB = sideBySineLaw(a, valueAngA, angB);
                    sideBResult.setText(decimalFormat.format(valueB));

                    ladoA = false; ladoB = true; ladoC = true;
                    anguloA = true; anguloB = false; anguloC = false;
                } else if (b > 0 && angA > 0 && angB > 0) {
                    //Lado - ángulo - ángulo
                    valueAngC = 180 - angA - angB;
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                    valueC = sideBySineLaw(b, angB, valueAngC);
                    sideCResult.setText(decimalFormat.format(valueC));

                    valueA = sideBySineLaw(b, angB, angA);
                    sideAResult.setText(decimalFormat.format(valueA));

                    ladoA = true; ladoB = false; ladoC = true;
                    anguloA = false; anguloB = false; anguloC = true;
                } else if (b > 0 && angA > 0 && angC > 0) {
                    //Lado - ángulo - ángulo
                    valueAngB = 180 - angA - angC;
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");

                    valueC = sideBySineLaw(b, valueAngB, angC);
                    sideCResult.setText(decimalFormat.format(valueC));

                    valueA = sideBySineLaw(b, valueAngB, angA);
                    sideAResult.setText(decimalFormat.format(valueA));

                    ladoA = true; ladoB = false; ladoC = true;
                    anguloA = false; anguloB = true; anguloC = false;
                } else if (b > 0 && angB > 0 && angC > 0) {
                    //Lado - ángulo - ángulo
                    valueAngA = 180 - angB - angC;
                    // Side b and its opposite angle B are both given, so both other sides scale b
                    // / sin B.
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");

                    valueC = sideBySineLaw(b, angB, angC);
                    sideCResult.setText(decimalFormat.format(valueC));

                    valueA = sideBySineLaw(b, angB, valueAngA);
                    sideAResult.setText(decimalFormat.format(valueA));

                    ladoA = true; ladoB = false; ladoC = true;
                    anguloA = true; anguloB = false; anguloC = false;
                } else if (c > 0 && angA > 0 && angB > 0) {
                    //Lado - ángulo - ángulo
                    valueAngC = 180 - angA - angB;
                    // Side c is known but its opposite angle C comes from the sum, so that value
                    // feeds both sine-law calls.
                    angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                    valueA = sideBySineLaw(c, valueAngC, angA);
                    sideAResult.setText(decimalFormat.format(valueA));

                    valueB = sideBySineLaw(c, valueAngC, angB);
                    sideBResult.setText(decimalFormat.format(valueB));

                    ladoA = true; ladoB = true; ladoC = false;
                    anguloA = false; anguloB = false; anguloC = true;
                } else if (c > 0 && angA > 0 && angC > 0) {
                    //Lado - ángulo - ángulo
                    valueAngB = 180 - angA - angC;
                    angleBResult.setText(decimalFormat.format(valueAngB) + "º");

                    valueA = sideBySineLaw(c, angC, angA);
                    sideAResult.setText(decimalFormat.format(valueA));

                    valueB = sideBySineLaw(c, angC, valueAngB);
                    sideBResult.setText(decimalFormat.format(valueB));

                    ladoA = true; ladoB = true; ladoC = false;
                    anguloA = false; anguloB = true; anguloC = false;
                } else if (c > 0 && angB > 0 && angC > 0) {
                    //Lado - ángulo - ángulo
                    valueAngA = 180 - angB - angC;
                    angleAResult.setText(decimalFormat.format(valueAngA) + "º");

                    valueA = sideBySineLaw(c, angC, valueAngA);
                    sideAResult.setText(decimalFormat.format(valueA));

                    valueB = sideBySineLaw(c, angC, angB);
                    sideBResult.setText(decimalFormat.format(valueB));

                    ladoA = true; ladoB = true; ladoC = false;
                    anguloA = true; anguloB = false; anguloC = false;
                } else {
                    // Sin combinación válida: la visibilidad no cambia
                    return;
                }
            }
        } else {
            // With fewer than three entries, only two positive angles can be used; the first
            // matching pair gives the third by the sum, e.g. A = 50 and B = 60 give C = 70. Sides
            // are not used here.
            if (angA > 0 && angB > 0) {
                valueAngC = thirdAngle(angA, angB);
                angleCResult.setText(decimalFormat.format(valueAngC) + "º");

                // Only the computed angle swaps to its result field; when no pair matches, all six
                // inputs stay visible.
                anguloC = true;
            } else if (angA > 0 && angC > 0) {
                valueAngB = thirdAngle(angA, angC);
                angleBResult.setText(decimalFormat.format(valueAngB) + "º");

                anguloB = true;
            } else if (angB > 0 && angC > 0) {
                valueAngA = thirdAngle(angB, angC);
                angleAResult.setText(decimalFormat.format(valueAngA) + "º");

                anguloA = true;
            }
        }
        // Reached on every path except the early return for three or more entries that match no
        // case, where inputs and results keep their previous visibility and only the second panel
        // has been hidden.
        updateFieldVisibility(ladoA, ladoB, ladoC, anguloA, anguloB, anguloC);
    }
}
