/*
 * Exercises the two language pickers, the first-time one and the one opened from home, which share
 * a 16-row list, a search field and a back control. A tap stores the row's code under "My_Lang" in
 * the "Settings" preferences, sets the default locale, shows a toast and moves the selection mark.
 * Back applies the stored language and opens HomeActivity. storeLanguage must run before an
 * activity is built for that activity to read the stored code.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {

    /**
     * Counts the rows the RecyclerView has laid out as child views, not the adapter's items; the
     * two match while every row fits, as the 16-row checks show.
     */
    private static String rowNames(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_language);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(R.id.language_name)).getText());
        }
        return names.toString();
    }

    private static void storeLanguage(String code) {
        // commit writes synchronously, so the value is in place when the next activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("My_Lang", code).commit();
    }

    private static String nextActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void searchFiltersByNameAndTapStoresTheFilteredRowsLanguage() {
        Activity activity = Robolectric.buildActivity(LanguageChangeFirstTimeActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.edit_text);
        RecyclerView list = activity.findViewById(R.id.rv_language);
        assertEquals(16, list.getChildCount());
        // With nothing stored, the first row starts selected.
        assertTrue(list.getChildAt(0).isSelected());

        // Matching ignores case: "ISH" finds English, Polish and Spanish, in list order.
        search.setText("ISH");
        assertEquals("English,Polish,Spanish", rowNames(activity));
        search.setText("");
        assertEquals(16, list.getChildCount());
        // Child positions follow the filtered list, so after "ish" index 1 is Polish, not the
        // second row of the full list.
        search.setText("ish");
        list.getChildAt(1).performClick();

        assertEquals("pl", activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", null));
        assertEquals("Polish is selected.", ShadowToast.getTextOfLatestToast());
        // The tap changes the JVM's default locale, not only the stored setting.
        assertEquals("pl", Locale.getDefault().getLanguage());
        // The selection mark follows the tapped language, so the first row loses it.
        assertFalse(list.getChildAt(0).isSelected());
        assertTrue(list.getChildAt(1).isSelected());
    }

    @Test
    public void afrikaansStoresAndAppliesItsOwnCodeOnBothScreens() {
        // Both screens run the same steps, so their list order and tap handling must agree.
        for (Class<? extends Activity> screen : Arrays.asList(LanguageChangeFirstTimeActivity.class, LanguageChangeActivity.class)) {
            // Row 4 of the unfiltered list is Afrikaans on both screens and must store and apply
            // its own code, af.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ((RecyclerView) activity.findViewById(R.id.rv_language)).getChildAt(4).performClick();
            assertEquals("Afrikaans is selected.", ShadowToast.getTextOfLatestToast());
            assertEquals("af", activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", null));
            assertEquals("af", Locale.getDefault().getLanguage());
        }
    }

    @Test
    public void firstLaunchBackOpensHome() {
        Activity activity = Robolectric.buildActivity(LanguageChangeFirstTimeActivity.class).setup().get();
        activity.findViewById(R.id.back_language).performClick();
        assertEquals(HomeActivity.class.getName(), nextActivity(activity));
        // The screen finishes itself after starting home, so back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchScreenGoesStraightHomeOnceHomeHasOpened() {
        // Opening HomeActivity first makes the first-time screen start home and finish during its
        // own setup, without any tap.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Activity activity = Robolectric.buildActivity(LanguageChangeFirstTimeActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageScreenMarksStoredLanguageAndBackAppliesItAndOpensHome() {
        storeLanguage("de");
        Activity activity = Robolectric.buildActivity(LanguageChangeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_language);
        // A stored "de" marks row 7 as selected when the screen opens.
        assertTrue(list.getChildAt(7).isSelected());
        assertFalse(list.getChildAt(0).isSelected());

        // Resetting to English first proves that the back tap itself applies the stored language,
        // rather than a locale left over from opening the screen.
        Locale.setDefault(Locale.ENGLISH);
        activity.findViewById(R.id.back_language).performClick();
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals(HomeActivity.class.getName(), nextActivity(activity));

        // A second activity with "ja" stored checks that the system back press takes the same path
        // as the back control.
        storeLanguage("ja");
        Activity other = Robolectric.buildActivity(LanguageChangeActivity.class).setup().get();
        other.onBackPressed();
        assertEquals("ja", Locale.getDefault().getLanguage());
        assertEquals(HomeActivity.class.getName(), nextActivity(other));
        assertTrue(other.isFinishing());
    }
}
