/*
 * Runs a keypad-driven area converter. Each key press edits the inputValue string, shows it in
 * inputNumberText and, through updateResults, recomputes the side length, area and unit readouts
 * with AreaUtils according to unitIndex. The convert button is handled by ClickDispatcher action
 * 3, which cycles unitIndex, relabels the screen and calls resetDisplay. The key handlers,
 * prepareInput and resetDisplay together keep inputValue as "0" for nothing typed, a digit string,
 * or a digit string with one dot. resetDisplay must run in onCreate before any click, because
 * inputValue is null until then. Every click vibrates first.
 */
package altelix.app.realestate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.compat.ClickDispatcher;

import util.AreaUtils;

public class SecondActivity extends Activity implements View.OnClickListener {
    /**
     * Keypad keys, each a LinearLayout whose clicks all reach onClick, where they are told apart
     * by view id rather than by field.
     */
    public LinearLayout digit1Key, digit2Key, digit3Key, digit4Key, digit5Key;
    public LinearLayout digit6Key, digit7Key, digit8Key, digit9Key, backspaceKey;
    public LinearLayout digit0Key, unitKey, dotKey, clearKey, doubleZeroKey;
    /**
     * ClickDispatcher action 3, in another package, writes convertTypeText, targetUnitText,
     * unitText and sqftDescriptText directly, so these fields must stay public.
     */
    public TextView inputNumberText, convertTypeText, targetUnitText;
    public TextView centimeterText, meterText, squareYardText, squareFeetText;
    public TextView squareMeterText, unitText, sqftDescriptText;
    /**
     * Vibration length passed to Vibrator.vibrate on every click, in milliseconds.
     */
    public final long vibrateDuration = 20;
    /**
     * Selects the conversion in updateResults and takes the values 0, 1 or 2; in the shown code
     * only ClickDispatcher action 3 changes it.
     */
    public int unitIndex = 0;
    /**
     * The typed number as text. It is null until resetDisplay first runs, "0" means nothing typed,
     * "" appears only briefly while a key is handled, and "-1" is a sentinel that exists only
     * inside the 0-key branch.
     */
    public String inputValue;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        digit1Key = (LinearLayout) findViewById(R.id.passcode_num_1);
        digit2Key = (LinearLayout) findViewById(R.id.passcode_num_2);
        digit3Key = (LinearLayout) findViewById(R.id.passcode_num_3);
        digit4Key = (LinearLayout) findViewById(R.id.passcode_num_4);
        digit5Key = (LinearLayout) findViewById(R.id.passcode_num_5);
        digit6Key = (LinearLayout) findViewById(R.id.passcode_num_6);
        digit7Key = (LinearLayout) findViewById(R.id.passcode_num_7);
        digit8Key = (LinearLayout) findViewById(R.id.passcode_num_8);
        digit9Key = (LinearLayout) findViewById(R.id.passcode_num_9);
        backspaceKey = (LinearLayout) findViewById(R.id.passcode_num_10);
        digit0Key = (LinearLayout) findViewById(R.id.passcode_num_0);
        unitKey = (LinearLayout) findViewById(R.id.passcode_num_11);
        dotKey = (LinearLayout) findViewById(R.id.passcode_num_12);
        doubleZeroKey = (LinearLayout) findViewById(R.id.passcode_num_14);
        clearKey = (LinearLayout) findViewById(R.id.passcode_num_c);

        inputNumberText = (TextView) findViewById(R.id.input_number_text);
        convertTypeText = (TextView) findViewById(R.id.convert_type_text);
        targetUnitText = (TextView) findViewById(R.id.target_unit_text);
        centimeterText = (TextView) findViewById(R.id.centimeter_text);
        meterText = (TextView) findViewById(R.id.meter_text);
        squareYardText = (TextView) findViewById(R.id.square_yard_text);
        squareFeetText = (TextView) findViewById(R.id.square_feet_text);
        unitText = (TextView) findViewById(R.id.unit_text);
        sqftDescriptText = (TextView) findViewById(R.id.sqft_text_descript);

        View convertButton = findViewById(R.id.convert_btn);
        // The convert button does not go through onClick; ClickDispatcher action 3 cycles
        // unitIndex and swaps the unit labels.
        convertButton.setOnClickListener(new ClickDispatcher(this, 3));
        squareMeterText = (TextView) findViewById(R.id.squareMeter_text);

        digit1Key.setOnClickListener(this);
        digit2Key.setOnClickListener(this);
        digit3Key.setOnClickListener(this);
        digit4Key.setOnClickListener(this);
        digit5Key.setOnClickListener(this);
        digit6Key.setOnClickListener(this);
        digit7Key.setOnClickListener(this);
        digit8Key.setOnClickListener(this);
        digit9Key.setOnClickListener(this);
        backspaceKey.setOnClickListener(this);
        digit0Key.setOnClickListener(this);
        unitKey.setOnClickListener(this);
        dotKey.setOnClickListener(this);
        doubleZeroKey.setOnClickListener(this);
        clearKey.setOnClickListener(this);
        // Must come last: it sets inputValue, which every key handler dereferences, and it writes
        // squareMeterText and the other readouts, so all of them must already be looked up.
        resetDisplay();
    }

    /**
     * Strips the placeholder "0" before a key appends. A nonzero digit empties inputValue, so "0"
     * followed by 7 becomes "7" rather than "07". A zero turns it into the "-1" sentinel so the
     * 0-key branch can keep a single "0". Any value other than exactly "0" passes unchanged, so
     * "0." followed by 5 gives "0.5".
     */
    public final void prepareInput(int digit) {
        if (inputValue.equals("0")) {
            if (digit > 0) {
                inputValue = "";
                inputNumberText.setText("");
            } else {
                inputValue = "-1";
                inputNumberText.setText("0");
            }
        }
    }

    /**
     * Shows inputValue, reads it back from the view and recomputes every readout. An empty string
     * resets everything to "0" instead of being parsed. An index outside 0–2 updates only
     * inputNumberText.
     */
    public final void updateResults() {
        inputNumberText.setText(inputValue);
        String sResult = inputNumberText.getText().toString();
        if (sResult.length() <= 0) {
            resetDisplay();
            return;
        }
        double value = Double.valueOf(sResult);
        double squaredMeters;
        String sMeter;
        switch (unitIndex)
        {
            // Case 0 treats the input itself as the area. Its side length goes into meterText and
            // centimeterText as "side X side", and squareMeterText shows the input divided by
            // 3.305785; for example, 10 shows the formatted value of about 3.025.
            case 0:
                sMeter = AreaUtils.sideLength(value); // 제곱미터
                String sCentimeter = AreaUtils.toCentimeters(sMeter); // 제곱센티미터
                squaredMeters = value / 3.305785;

                String sMeter0 = AreaUtils.format(squaredMeters);

                squareMeterText.setText(sMeter0);
                centimeterText.setText(sCentimeter +" X "+ sCentimeter);
                meterText.setText(sMeter + " X " + sMeter);

                // 제곱야드
                squareYardText.setText(AreaUtils.format(AreaUtils.toSquareYards(value)));
                // 제곱피트
                squareFeetText.setText(AreaUtils.format(AreaUtils.toSquareFeet(value)));
                break;
            // Case 1 first multiplies the input by 3.305785, so 10 becomes 33.05785, and feeds
            // that product to every other conversion.
            case 1: // PYUNG
                squaredMeters = value * 3.305785; // 제곱미터
                sMeter = AreaUtils.sideLength(squaredMeters); // 제곱미터
                String sCentimeter1 = AreaUtils.toCentimeters(sMeter); // 제곱센티미터

                String sMeter1 = AreaUtils.format(squaredMeters);  // 제곱미터

                squareMeterText.setText(sMeter1);
                centimeterText.setText(sCentimeter1 +" X "+ sCentimeter1);
                meterText.setText(sMeter + " X " + sMeter);

                // 제곱야드
                squareYardText.setText(AreaUtils.format(AreaUtils.toSquareYards(squaredMeters)));
                // 제곱피트
                squareFeetText.setText(AreaUtils.format(AreaUtils.toSquareFeet(squaredMeters)));
                break;
            // Case 2 divides the input by 10.764 for the side length and the square-yard value,
            // while squareMeterText uses its own divisor, 35.5832.
            case 2:
                squaredMeters = value / 10.764; // 제곱미터
                sMeter = AreaUtils.sideLength(squaredMeters);
                String centimeter = AreaUtils.toCentimeters(sMeter); // 제곱센티미터

                squareMeterText.setText(AreaUtils.format(value / 35.5832));
                centimeterText.setText(centimeter +" X "+ centimeter);
                meterText.setText(sMeter + " X " + sMeter);

                // 제곱야드
                squareYardText.setText(AreaUtils.format(AreaUtils.toSquareYards(squaredMeters)));
                // 제곱피트
                squareFeetText.setText(AreaUtils.format(squaredMeters));
                break;
        }
    }

    /**
     * Returns the input and all numeric readouts to "0" and sets inputValue to the same "0" that
     * prepareInput looks for; the unit labels are left as they are.
     */
    public final void resetDisplay() {
        inputNumberText.setText("0");
        squareMeterText.setText("0");
        meterText.setText("0");
        centimeterText.setText("0");
        squareYardText.setText("0");
        squareFeetText.setText("0");
        inputValue = "0";
    }

    @Override
    public void onClick(View view) {

        // 진동울리게
        Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(vibrateDuration);

        switch (view.getId()) {
            default:
                return;
            case R.id.passcode_num_c:
                inputValue = "0";
                resetDisplay();
                return;
            // Each digit key 1–9 follows the same three steps: drop a lone "0", append the digit,
            // then recompute.
            case R.id.passcode_num_1:
                prepareInput(1);
                inputValue += "1";
                updateResults();
                return;
            case R.id.passcode_num_2:
                prepareInput(2);
                inputValue += "2";
                updateResults();
                return;
            case R.id.passcode_num_3:
                prepareInput(3);
                inputValue += "3";
                updateResults();
                return;
            case R.id.passcode_num_4:
                prepareInput(4);
                inputValue += "4";
                updateResults();
                return;
            case R.id.passcode_num_5:
                prepareInput(5);
                inputValue += "5";
                updateResults();
                return;
            case R.id.passcode_num_6:
                prepareInput(6);
                inputValue += "6";
                updateResults();
                return;
            case R.id.passcode_num_7:
                prepareInput(7);
                inputValue += "7";
                updateResults();
                return;
            case R.id.passcode_num_8:
                prepareInput(8);
                inputValue += "8";
                updateResults();
                return;
            case R.id.passcode_num_9:
                prepareInput(9);
                inputValue += "9";
                updateResults();
                return;
            // On a bare "0", zero passes through the "-1" sentinel and restores "0" without
            // recomputing, so repeated zeros keep a single "0". On an empty value it is ignored;
            // otherwise it appends and recomputes.
            case R.id.passcode_num_0:
                prepareInput(0);
                if (inputValue.equals("-1")) {
                    inputValue = "0";
                    inputNumberText.setText("0");
                    return;
                } else if (inputValue.length() <= 0) {
                    return;
                } else {
                    inputValue += "0";
                    updateResults();
                    return;

                }
            // Backspace works from the displayed text rather than inputValue and drops one
            // character. Removing the last character leaves "", which updateResults turns back
            // into "0"; for example, "12." becomes "12" and "5" becomes "0".
            case R.id.passcode_num_10:
                if(inputNumberText.getText().toString().isEmpty())
                    return;

                String str = inputNumberText.getText().toString();
                String s = str.substring(0, str.length() - 1);
                inputValue = s;
                updateResults();
                break;

            // The unit key parses the displayed number as a float and logs it together with the
            // unit label. It blanks squareMeterText and leaves inputValue and the other readouts
            // unchanged. An empty input is set to "0" without updating the view.
            case R.id.passcode_num_11: // PX
                if (inputValue.length() <= 0) {
                    inputValue = "0";
                    return;
                }
                squareMeterText.setText("");
                String sResult = inputNumberText.getText().toString();
                float sqrtValue = Float.valueOf(sResult);

                Log.d("sd", "sResult =>"+sResult);
                Log.d("sd", "(float) sResult =>"+sqrtValue);
                Log.d("sd", "unit =>"+unitText.getText());

                unitText.getText().toString().equals("px");
                squareMeterText.setText("");
                break;
            // The dot key adds at most one "." and refreshes only inputNumberText; results are
            // recomputed on the next digit. "0" becomes "0.", which prepareInput then leaves
            // alone.
            case R.id.passcode_num_12:
                if (inputValue.length() <= 0) {
                    inputValue = "0";
                } else if (!inputValue.contains(".")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(inputValue);
                    stringBuilder.append(".");
                    inputValue = stringBuilder.toString();
                }
                inputNumberText.setText(inputValue);
                return;
            // Double zero is ignored on an empty or bare "0" input, so no leading zeros build up;
            // "12" becomes "1200" and is recomputed.
            case R.id.passcode_num_14:
                if (inputValue.length() <= 0 || inputValue.equals("0")) {
                    return;
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(inputValue);
                    stringBuilder.append("00");
                    inputValue = stringBuilder.toString();
                    updateResults();
                    return;
                }
        }
    }
}
