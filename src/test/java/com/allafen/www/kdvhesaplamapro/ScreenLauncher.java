/*
 * Applies the options in a fixed order: mode first, because a mode change resets the tax choice
 * and results, then tax, rate, amount and discount, idling the main looper between steps. Each
 * printed line gives a result view's resource entry name, its quoted text and whether it is shown.
 */
package com.allafen.www.kdvhesaplamapro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: launches MainActivity in Robolectric, does what a user does with the -D options
 * given (amount, discount, rate, tax=included|excluded, mode=total|tax), presses calculate, prints
 * the results and saves the screen to target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ScreenLauncher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String amount = System.getProperty("amount");
        String discount = System.getProperty("discount");
        String rate = System.getProperty("rate");
        String tax = System.getProperty("tax");
        String mode = System.getProperty("mode");
        if ("tax".equals(mode)) {
            activity.totalSpinner.setSelection(1);
        }
        idle();
        if ("included".equals(tax)) {
            check(activity, R.id.taxInclude);
        }
        if (rate != null) {
            // Only 1, 10 and 20 map to fixed buttons, with 10 selecting radioTax8 and 20 selecting
            // radioTax18; any other value, such as 5, checks the other button and is typed into
            // its field.
            int id = rate.equals("1") ? R.id.radioTax1 : rate.equals("10") ? R.id.radioTax8
                    : rate.equals("20") ? R.id.radioTax18 : R.id.radioTaxOther;
            check(activity, id);
            if (id == R.id.radioTaxOther) {
                activity.otherTaxRateInput.setText(rate);
            }
        }
        if (amount != null) {
            activity.amountInput.setText(amount);
        }
        if (discount != null) {
            activity.discountInput.setText(discount);
        }
        // With no option given, the click is skipped and the screen shows the activity as
        // launched.
        if (amount != null || discount != null || rate != null || tax != null || mode != null) {
            activity.calculateButton.performClick();
        }
        idle();
        for (int id : new int[]{R.id.simpleTextView21, R.id.simpleTextView22,
                R.id.simpleTextView23, R.id.simpleTextView24}) {
            TextView view = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + " \""
                    + view.getText() + "\" " + (view.isShown() ? "shown" : "hidden"));
        }
        View root = activity.getWindow().getDecorView();
        // Ends the radio buttons' check animations, as time would.
        root.jumpDrawablesToCurrentState();
        // The decor view has been laid out by setup at the w360dp-h640dp qualifier size, which
        // gives the bitmap its width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist there; the PNG format ignores the quality of 100.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getPath());
    }

    /**
     * Idles the main looper after each check, so anything the check posted has run before the next
     * option is applied.
     */
    private static void check(MainActivity activity, int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
