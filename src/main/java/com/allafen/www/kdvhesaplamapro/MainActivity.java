package com.allafen.www.kdvhesaplamapro;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.NumberFormat;
import java.util.Locale;

import t1.q2_2;
import t1.r;
import t1.r2_2;
import t1.s2_2;
import t1.t2_2;

import u2.d40;
import u2.gm;
import u2.tu;
import u2.v30;
import u2.xk;

/**
 * VAT calculator screen: reads amount, rate and discount and fills the result rows in lira; it
 * also starts the ads SDK and loads a banner.
 */
public class MainActivity extends Activity {

    // variables
    // define a text view object
    // taxResultText burada Toplam KDV yazan sonuç metin alanıdır.
    public TextView taxResultText;

    // totalResultText burada Toplam Tutar yazan sonuç metin alanıdır.
    public TextView totalResultText;

    // discountAmount text
    public TextView discountText;

    // discount row for hide
    public TableRow discountRow;
    public View discountRowView;
    // grandTotalText burada KDV Dahil/Hariç Tutar yazan sonuç metin alanıdır.
    public TextView grandTotalText;

    //    resultTable burada resultTable yazan sonuç tablosudur.
    public TableLayout resultTable;

    // amountInput burada Hesaplanacak Tutar için yazılan değerdir.
    public EditText amountInput;

    /**
     * Set on every click; empty input counts as 0.
     */
    public Double amount;

    public Button calculateButton;

    /**
     * Starts at 1, the value radioTax1 sets; becomes 0 when the other-rate option is chosen, until
     * its text is read on click.
     */
    public Integer taxRate = 1;

    public RadioGroup taxRateGroup;

    public EditText otherTaxRateInput;

    public EditText discountInput;

    /**
     * Percent taken off the amount; empty input counts as 0.
     */
    public Integer discountRate = 0;

    public RadioGroup taxModeGroup;

    /**
     * true means the amount is before tax and tax is added; false means the amount already
     * includes tax.
     */
    public Boolean taxExclusive = true;

    // dropdown spinner
    public Spinner totalSpinner;

    /**
     * These texts are also compared in the spinner listener, so renaming one changes which mode is
     * chosen.
     */
    public String[] spinnerOptions = new String[]{"Toplam Tutar", "KDV Tutarı"};

    public ArrayAdapter<String> spinnerAdapter;

    /**
     * 0 computes from the total amount, 1 from the tax amount; only the spinner sets it.
     */
    public Integer calcMode = 0;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main);


        //ADverside banner
        // Start the ads SDK only once; later calls just queue the listener
        InitializationListener initializationListener = new InitializationListener();
        t2_2 adsSettings = t2_2.c();
        boolean startInitialization = false;
        // Checking and setting c happen in one block under adsSettings.a, so only one caller gets
        // startInitialization true.
        synchronized (adsSettings.a) {
            if (adsSettings.c) {
                adsSettings.b.add(initializationListener);
            } else if (!adsSettings.d) {
                adsSettings.c = true;
                adsSettings.b.add(initializationListener);
                startInitialization = true;
            } else {
                adsSettings.b();
            }
        }
        // The start work runs after that lock is released, under adsSettings.e instead.
        if (startInitialization) {
            synchronized (adsSettings.e) {
                try {
                    adsSettings.a(this);
                    adsSettings.f.o3(new s2_2(adsSettings));
                    adsSettings.f.F3(new tu());
                } catch (RemoteException e) {
                    d40.h("MobileAdsSettingManager initialization failed", e);
                }
                xk.a(this);
                // Both the gm flag and xk.N8 must be true to start off this thread; the first
                // matching branch wins, else the start runs here.
                if ((Boolean) gm.a.d() && (Boolean) r.d.c.a(xk.N8)) {
                    d40.b("Initializing on bg thread");
                    v30.a.execute(new q2_2(adsSettings, this));
                } else if ((Boolean) gm.b.d() && (Boolean) r.d.c.a(xk.N8)) {
                    v30.b.execute(new r2_2(adsSettings, this));
                } else {
                    d40.b("Initializing on calling thread");
                    adsSettings.e(this);
                }
            }
        }

        // The banner request is made right after starting the SDK, without waiting for the
        // listener.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);


        // get the view reference and store them for later be used.
        taxResultText = (TextView) findViewById(R.id.simpleTextView21);
        totalResultText = (TextView) findViewById(R.id.simpleTextView22);
        discountRow = (TableRow) findViewById(R.id.discountTableRow);
        discountRowView = findViewById(R.id.discountTableRowView);
        discountText = (TextView) findViewById(R.id.simpleTextView23);
        grandTotalText = (TextView) findViewById(R.id.simpleTextView24);
        // this table(resultTable) will show or hide
        resultTable = (TableLayout) findViewById(R.id.simpleTableLayout3);
        // get numeric input value
        amountInput = (EditText) findViewById(R.id.editTextNumberDecimal);
        calculateButton = (Button) findViewById(R.id.calculate);
        // get tax rate values
        taxRateGroup = (RadioGroup) findViewById(R.id.taxRateGroup);
        // hide that as default
        otherTaxRateInput = (EditText) findViewById(R.id.hiddenTaxText);
        discountInput = (EditText) findViewById(R.id.discountEditText);
        // Hidden at start; only the other-rate option shows it.
        otherTaxRateInput.setVisibility(View.GONE);
        taxModeGroup = (RadioGroup) findViewById(R.id.taxIncExcGroup);
        totalSpinner = (Spinner) findViewById(R.id.total_spinner);

        // dropdown almsnı oluştur
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        totalSpinner.setAdapter(spinnerAdapter);
        // Every selection resets the shown results, so no figures from the other mode are left on
        // screen.
        totalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // If the tax amount mode is selected, hide the tax details and reset the view.
                if (totalSpinner.getSelectedItem().toString() == "KDV Tutarı") {
                    calcMode = 1;
                    // Mode 1 forces taxExclusive false and hides the tax-mode choice, so it cannot
                    // be changed while in this mode.
                    taxExclusive = false;
                    // Hide tax info
                    resultTable.setVisibility(View.GONE);
                    discountRow.setVisibility(View.GONE);
                    discountRowView.setVisibility(View.GONE);
                    taxModeGroup.setVisibility(View.GONE);
                    // Reset those totals
                    taxResultText.setText("₺ 0,00");
                    discountText.setText("₺ 0,00");
                    grandTotalText.setText("₺ 0,00");

                } else {
                    calcMode = 0;
                    // Mode 0 restores tax-exclusive mode and shows the rows hidden in mode 1.
                    taxExclusive = true;
                    // The tax-mode choice is restored too, so it shows the formula in use.
                    taxModeGroup.check(R.id.taxExclude);
                    // Show tax info
                    resultTable.setVisibility(View.VISIBLE);
                    discountRow.setVisibility(View.VISIBLE);
                    discountRowView.setVisibility(View.VISIBLE);
                    taxModeGroup.setVisibility(View.VISIBLE);
                    // Reset those totals
                    taxResultText.setText("₺ 0,00");
                    totalResultText.setText("₺ 0,00");
                    discountText.setText("₺ 0,00");
                    grandTotalText.setText("₺ 0,00");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // event for tax rate buttons
        taxRateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            // onCheck special function to get button id
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioTax1) {
                    // get radiobutton value and store tax rate
                    taxRate = 1;
                    // hide that
                    otherTaxRateInput.setVisibility(View.INVISIBLE);
                    // Clearing the other-rate text matters: onClick lets any non-empty text there
                    // replace taxRate, so old text would override this button.
                    otherTaxRateInput.setText("");
                } else if (checkedId == R.id.radioTax8) {
                    taxRate = 10;
                    // hide that
                    otherTaxRateInput.setVisibility(View.INVISIBLE);
                    otherTaxRateInput.setText("");
                } else if (checkedId == R.id.radioTax18){
                    taxRate = 20;
                    // hide that
                    otherTaxRateInput.setVisibility(View.INVISIBLE);
                    otherTaxRateInput.setText("");
                } else if (checkedId == R.id.radioTaxOther) {
                    // show that if Diğer selected
                    otherTaxRateInput.setVisibility(View.VISIBLE);
                    // activate this to get user inputs immidiately.
                    otherTaxRateInput.requestFocus();
                    // reset taxRate value
                    taxRate = 0;
                }
            }
        });

        // event for tax included/excluded buttons
        taxModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // if tax not included, It aims to excluded from amount!
                if (checkedId == R.id.taxExclude) {
                    // Every tax-mode change clears the shown results so none refer to the previous
                    // mode.
                    taxExclusive = true;
                    // show tax info
                    resultTable.setVisibility(View.VISIBLE);
                    discountRow.setVisibility(View.VISIBLE);
                    discountRowView.setVisibility(View.VISIBLE);
                    // Reset those totals
                    taxResultText.setText("₺ 0,00");
                    totalResultText.setText("₺ 0,00");
                    discountText.setText("₺ 0,00");
                    grandTotalText.setText("₺ 0,00");


                } else if (checkedId == R.id.taxInclude) {
                    // taxInclude (included to amount) selected
                    taxExclusive = false;
                    // hide tax info
                    resultTable.setVisibility(View.GONE);
                    // Tax-inclusive mode hides the discount row; the discount input is still read
                    // on click, but only the exclusive formula uses it.
                    discountRow.setVisibility(View.GONE);
                    discountRowView.setVisibility(View.GONE);
                    // Reset those totals
                    taxResultText.setText("₺ 0,00");
                    discountText.setText("₺ 0,00");
                    grandTotalText.setText("₺ 0,00");
                }
            }
        });


        // calculation event when button pressed
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First get user inputs
                // if no value entered, set to default value
                if (amountInput.getText().toString().isEmpty()) {
                    // get amount
                    amount = 0.0;
                }else{
                    // get amount
                    try {
                        amount =  Double.parseDouble(amountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // A lone decimal separator is no number, so it counts as empty.
                        amount = 0.0;
                    }
                }

                // if a value entered, use it as tax rate
                if (!otherTaxRateInput.getText().toString().isEmpty()){
                    // Any text in the other-rate field replaces the radio button's rate, read anew
                    // on each click.
                    taxRate = Integer.parseInt(otherTaxRateInput.getText().toString());
                }

                // discount Rate
                if (discountInput.getText().toString().isEmpty()) {
                    // get discountInput
                    discountRate = 0;
                }else{
                    // get discountInput
                    discountRate =  Integer.parseInt(discountInput.getText().toString());
                }

                // After values collected, calculate and show result
                // If is TaxAmount_spinner selected
                if (calcMode == 1) {
                    // With no rate a tax amount has no base, so the results stay cleared.
                    if (taxRate == 0) {
                        taxResultText.setText("₺ 0,00");
                        discountText.setText("₺ 0,00");
                        grandTotalText.setText("₺ 0,00");
                        return;
                    }
                    // Calculate tax value
                    Double taxResultValue = amount / taxRate * 100;
                    // Calculate total value
                    Double totalValue = amount + taxResultValue;
                    // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer Toplam KDV değeri
                    taxResultText.setText("₺ " + formatCurrency(taxResultValue));
                    // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer Toplam Tutar
                    discountText.setText("₺ " + formatCurrency(amount));
                    // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer KDV Dahil/Hariç Tutar
                    grandTotalText.setText("₺ " + formatCurrency(totalValue));
                }
                // If is Amount_spinner selected
                else {

                    // If tax excluded calculate that info, first find the discount amount
                    if (taxExclusive) {
                        // Equals amount × discountRate / 100, e.g. 200 at 10% gives 20, so net is
                        // 180; tax is then net × taxRate / 100 (180 at 20% gives 36) and the total
                        // is net plus tax (216).
                        Double discountAmount = amount - (((100 - (double) discountRate) / 100) * amount);
                        // find tax amount for the other factor
                        Double taxResultValue = ((((double) taxRate + 100) / 100) * (amount - discountAmount)) - (amount - discountAmount);
                        // Calculate the amount excluding tax
                        Double totalValue = taxResultValue + (amount - discountAmount);
                        // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer Toplam KDV değeri
                        taxResultText.setText("₺ " + formatCurrency(amount));
                        // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer Toplam Tutar
                        totalResultText.setText("₺ " + formatCurrency(discountAmount));
                        // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer KDV Dahil/Hariç Tutar
                        discountText.setText("₺ " + formatCurrency(taxResultValue));
                        // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer KDV Dahil/Hariç Tutar
                        grandTotalText.setText("₺ " + formatCurrency(totalValue));

                    }
                    else {
                        // Backs the tax out of a tax-inclusive amount, e.g. 120 at 20% gives 120 /
                        // 1.2 = 100 net and 20 tax.
                        Double taxResultValue = amount - (amount / (((double) taxRate + 100) / 100));
                        // Net amount before tax.
                        Double totalValue = amount - taxResultValue;
                        // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer Toplam KDV değeri
                        taxResultText.setText("₺ " + formatCurrency(totalValue));
                        // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer Toplam Tutar
                        discountText.setText("₺ " + formatCurrency(taxResultValue));
                        // ₺ 1.000,00 ekleyerek sonucu yaz burada değeri yazılacak yer KDV Dahil/Hariç Tutar
                        grandTotalText.setText("₺ " + formatCurrency(amount));
                    }
                }
            }
        });
    }

    /**
     * The Danish locale uses '.' for grouping and ',' for decimals, so 1234.5 becomes "1.234,50",
     * the "₺ 1.000,00" form used above.
     */
    public static String formatCurrency(Double value) {
        Locale locale = new Locale("da", "DK");
        NumberFormat formatter = NumberFormat.getInstance(locale);
        // Exactly two decimals always; extra digits are rounded half-even, the NumberFormat
        // default.
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        return formatter.format(value);
    }

}
