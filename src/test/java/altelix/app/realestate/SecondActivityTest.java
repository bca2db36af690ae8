/*
 * Presses SecondActivity's keypad and convert button and checks the figures shown. The convert
 * button cycles three input modes and clears the input each time. The numbers show that the start
 * mode reads square metres, one press gives pyeong, two presses give square feet, and a third
 * press returns to the start. Input rules are checked on both the shown text and inputValue.
 */
package altelix.app.realestate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private SecondActivity activity;

    @Before
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(SecondActivity.class, new Intent(app, SecondActivity.class)).setup().get();
    }

    private void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void pyeongModeConvertsTenPyeong() {
        // 10 pyeong is 33.06 m², which is a square 5.75 m (575 cm) a side, as well as 39.54 yd²
        // and 355.83 ft².
        press(R.id.convert_btn, R.id.passcode_num_1, R.id.passcode_num_0);
        assertEquals("10", text(activity.inputNumberText));
        assertEquals("33.06", text(activity.squareMeterText));
        assertEquals("5.75 X 5.75", text(activity.meterText));
        assertEquals("575 X 575", text(activity.centimeterText));
        assertEquals("39.54", text(activity.squareYardText));
        assertEquals("355.83", text(activity.squareFeetText));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void squareMetreAndSquareFeetModes() {
        // 33 m² is 9.98 pyeong, shown in the first result field, and 355.21 ft².
        press(R.id.passcode_num_3, R.id.passcode_num_3);
        assertEquals("9.98", text(activity.squareMeterText));
        assertEquals("355.21", text(activity.squareFeetText));
        // 107 ft² is 3.01 pyeong, shown in the first field, and 9.94 m², shown in the square-feet
        // field.
        press(R.id.convert_btn, R.id.convert_btn, R.id.passcode_num_1, R.id.passcode_num_0, R.id.passcode_num_7);
        assertEquals("3.01", text(activity.squareMeterText));
        assertEquals("9.94", text(activity.squareFeetText));
    }

    @Test
    public void convertButtonCyclesLabelsAndClearsInput() {
        int[][] labels = {
                {R.string.content_7, R.string.content_10, R.string.content_5, R.string.content_12},
                {R.string.content_13, R.string.content_11, R.string.content_14, R.string.content_10},
                {R.string.content_6, R.string.content_11, R.string.content_4, R.string.content_12}};
        // The rows hold the labels after the first, second and third press; the 5 typed before
        // each press must be cleared.
        for (int[] mode : labels) {
            press(R.id.passcode_num_5, R.id.convert_btn);
            assertEquals(activity.getString(mode[0]), text(activity.convertTypeText));
            assertEquals(activity.getString(mode[1]), text(activity.targetUnitText));
            assertEquals(activity.getString(mode[2]), text(activity.unitText));
            assertEquals(activity.getString(mode[3]), text(activity.sqftDescriptText));
            assertEquals("0", text(activity.inputNumberText));
            assertEquals("0", activity.inputValue);
        }
    }

    @Test
    public void keysKeepTheirRules() {
        // 0 followed by key 14 stays 0, so a leading zero does not grow.
        press(R.id.passcode_num_0, R.id.passcode_num_14);
        assertEquals("0", text(activity.inputNumberText));
        // Key 12 adds the point only once, so 0, point, 5, point gives 0.5.
        press(R.id.passcode_num_12, R.id.passcode_num_5, R.id.passcode_num_12);
        assertEquals("0.5", text(activity.inputNumberText));
        // Three presses of key 10 take 0.5 back to 0, and the result goes to 0 with it.
        press(R.id.passcode_num_10, R.id.passcode_num_10, R.id.passcode_num_10);
        assertEquals("0", text(activity.inputNumberText));
        assertEquals("0", text(activity.squareMeterText));
        // 2 replaces the lone 0, key 14 adds two zeros and 0 adds one more, giving 2000.
        press(R.id.passcode_num_2, R.id.passcode_num_14, R.id.passcode_num_0);
        assertEquals("2000", text(activity.inputNumberText));
        press(R.id.passcode_num_c);
        assertEquals("0", text(activity.inputNumberText));
        assertEquals("0", activity.inputValue);
    }
}
