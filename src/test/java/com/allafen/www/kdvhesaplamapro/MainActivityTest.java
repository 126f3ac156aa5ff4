/*
 * Drives MainActivity under Robolectric the way a user would, by checking radio buttons, typing
 * into inputs, choosing a spinner position and clicking calculate, then reads the four result
 * TextViews and the visibility of rows. Each test gets a freshly launched activity from launch, so
 * no state carries over between tests.
 */
package com.allafen.www.kdvhesaplamapro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import t1.t2_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void check(int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
    }

    private void calculate(String amount) {
        activity.amountInput.setText(amount);
        activity.calculateButton.performClick();
    }

    /**
     * A null expectation skips that view, so a test can check only the rows its mode fills.
     */
    private void assertResults(String r21, String r22, String r23, String r24) {
        String[] expected = {r21, r22, r23, r24};
        int[] ids = {R.id.simpleTextView21, R.id.simpleTextView22, R.id.simpleTextView23, R.id.simpleTextView24};
        for (int i = 0; i < ids.length; i++) {
            if (expected[i] != null) {
                assertEquals(expected[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
            }
        }
    }

    private void selectMode(int position) {
        activity.totalSpinner.setSelection(position);
        // Idling the main looper delivers any work the selection posted, so the mode change has
        // taken effect before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void taxExcludedWithDiscount() {
        check(R.id.radioTax18);
        activity.discountInput.setText("10");
        calculate("200");
        // radioTax18 works out to 20 %: 10 % off 200 leaves 180, the tax on 180 is 36 and the
        // total is 216, while the first row keeps the undiscounted 200; formatCurrency groups with
        // a dot and uses a comma before the two decimals.
        assertResults("₺ 200,00", "₺ 20,00", "₺ 36,00", "₺ 216,00");
        assertEquals("1.234,50", MainActivity.formatCurrency(1234.5));
    }

    @Test
    public void taxIncluded() {
        check(R.id.taxInclude);
        check(R.id.radioTax18);
        calculate("120");
        // The tax-included 120 at 20 % splits into 120 / 1.2 = 100 net and 20 tax.
        assertResults("₺ 100,00", null, "₺ 20,00", "₺ 120,00");
        assertEquals(View.GONE, activity.resultTable.getVisibility());
        assertEquals(View.GONE, activity.discountRow.getVisibility());
    }

    @Test
    public void taxAmountMode() {
        selectMode(1);
        check(R.id.radioTax18);
        calculate("20");
        // In mode 1 the typed 20 is the tax itself, so at 20 % the net is 20 / 0.2 = 100 and the
        // total is 120.
        assertResults("₺ 100,00", null, "₺ 20,00", "₺ 120,00");
        assertEquals(View.GONE, activity.taxModeGroup.getVisibility());
    }

    @Test
    public void otherRateReplacesRadioRateUntilAnotherIsChecked() {
        check(R.id.radioTaxOther);
        assertEquals(View.VISIBLE, activity.otherTaxRateInput.getVisibility());
        activity.otherTaxRateInput.setText("5");
        calculate("100");
        // A rate of 5 typed into the other-rate field gives 5 on 100; checking radioTax8 clears
        // that field, and the second run's 10 shows this button gives 10 %.
        assertResults("₺ 100,00", "₺ 0,00", "₺ 5,00", "₺ 105,00");
        check(R.id.radioTax8);
        assertEquals("", activity.otherTaxRateInput.getText().toString());
        calculate("100");
        assertResults(null, null, "₺ 10,00", null);
    }

    @Test
    public void emptyAmountCountsAsZero() {
        check(R.id.radioTax18);
        calculate("");
        assertResults("₺ 0,00", "₺ 0,00", "₺ 0,00", "₺ 0,00");
        calculate(".");
        assertResults("₺ 0,00", "₺ 0,00", "₺ 0,00", "₺ 0,00");
    }

    @Test
    public void modeChangesResetResultsAndRows() {
        calculate("100");
        selectMode(1);
        // Switching modes zeroes the shown results and clears taxExclusive; back in mode 0,
        // taxExclude is checked again even though taxInclude was checked before.
        assertResults("₺ 0,00", null, "₺ 0,00", "₺ 0,00");
        assertEquals(View.GONE, activity.resultTable.getVisibility());
        assertFalse(activity.taxExclusive);
        calculate("100");
        selectMode(0);
        assertResults("₺ 0,00", "₺ 0,00", "₺ 0,00", "₺ 0,00");
        assertEquals(View.VISIBLE, activity.discountRowView.getVisibility());
        assertEquals(View.VISIBLE, activity.taxModeGroup.getVisibility());
        check(R.id.taxInclude);
        assertEquals(View.GONE, activity.discountRowView.getVisibility());
        check(R.id.taxExclude);
        assertEquals(View.VISIBLE, activity.resultTable.getVisibility());
        check(R.id.taxInclude);
        selectMode(1);
        selectMode(0);
        assertEquals(R.id.taxExclude, activity.taxModeGroup.getCheckedRadioButtonId());
        calculate("100");
        // No rate button is checked in this test, and the tax comes out as 1 on 100.
        assertResults(null, null, "₺ 1,00", "₺ 101,00");
    }

    @Test
    public void launchStartsAdsOnceAndRequestsBanner() {
        t2_2 ads = t2_2.c();
        assertTrue(ads.d);
        assertFalse(ads.c);
        assertTrue(ads.b.isEmpty());
        assertNotNull(activity.adView.request);
        // After a second launch, the object taken from t2_2.c() is checked again through d and b,
        // expecting the same values as after the first launch.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ads.d);
        assertTrue(ads.b.isEmpty());
    }
}
