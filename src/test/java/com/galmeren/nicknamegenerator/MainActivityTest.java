/*
 * Robolectric tests that drive the name generator screen through its views: the spinner's
 * nationalities, the copy button's visibility, the names shown for each nationality and gender,
 * the clipboard copy, and the error for an unknown name resource. Each test gets a fresh activity,
 * then assertNames and click select a spinner entry and press buttons found by their label.
 */
package com.galmeren.nicknamegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume so its views exist; a new
        // activity per test keeps selection and copy button visibility from carrying over.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsNationalitiesAndHidesCopyButton() {
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
        assertEquals(8, spinner.getCount());
        assertEquals("Polish", spinner.getItemAtPosition(0));
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void maleButtonShowsMaleFirstNameAndSurname() {
        assertNames("Polish", "Male", "Jan,Piotr,Tomasz,Krzysztof", "Kowalski,Lewicki,Zawadzki,Nowak", false);
        assertNames("Korean", "Male", "Min-jun,Seo-jun,Ji-ho,Hyun-woo", "Kim,Lee,Park,Choi", true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void femaleButtonShowsFemaleSurnameForms() {
        assertNames("Polish", "Female", "Anna,Maria,Katarzyna,Agnieszka", "Kowalska,Lewicka,Zawadzka,Nowak", false);
        assertNames("Greek", "Female", "Maria,Eleni,Katerina,Sofia", "Papadopoulou,Nikolaidi,Pappa,Georgiou", false);
        assertNames("Russian", "Female", "Olga,Natalia,Tatiana,Irina",
                "Ivanova,Pushkina,Dostoevskaya,Tolstaya,Chernykh", false);
        assertNames("Latvian", "Female", "Kristīne,Inese,Līga,Ilze",
                "Ozola,Bērziņa,Dombrovska,Gaile,Jansone,Liepa", false);
        assertNames("Japanese", "Female", "Yui,Hina,Sakura,Aoi", "Sato,Suzuki,Takahashi,Tanaka", true);
    }

    @Test
    public void copyPutsShownNameOnClipboardAndLoadsNextInterstitial() {
        // The interstitial must be loaded before the copy and again after it, so showing it on
        // copy has to be followed by a new load.
        assertTrue(activity.mInterstitialAd.isLoaded());
        click("Male");
        String shown = ((TextView) activity.findViewById(R.id.result)).getText().toString();
        activity.findViewById(R.id.fab).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void missingNameResourceThrows() {
        assertThrows(IllegalArgumentException.class, () -> MainActivity.getResourceString("klingon", activity));
    }

    private void assertNames(String nationality, String button, String firstNames, String surnames, boolean familyFirst) {
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
        // The nationality label must match an entry of R.array.nationalities exactly, since its
        // index in that array is the spinner position.
        spinner.setSelection(Arrays.asList(activity.getResources().getStringArray(R.array.nationalities)).indexOf(nationality));
        List<String> allowedFirst = Arrays.asList(firstNames.split(","));
        Set<String> seenSurnames = new HashSet<>();
        // Names are drawn 200 times so every surname can appear; with four equally likely
        // surnames, the chance that one never shows is about 4·(3/4)^200.
        for (int i = 0; i < 200; i++) {
            click(button);
            String[] parts = ((TextView) activity.findViewById(R.id.result)).getText().toString().split(" ");
            // The text is split on single spaces, so hyphenated names such as Min-jun stay one
            // token.
            assertEquals(2, parts.length);
            // With familyFirst the first name is second, as in "Kim Min-jun"; the name itself is
            // the failure message.
            assertTrue(parts[familyFirst ? 1 : 0], allowedFirst.contains(parts[familyFirst ? 1 : 0]));
            seenSurnames.add(parts[familyFirst ? 0 : 1]);
        }
        // Set equality demands every listed surname and no other, so a male form such as Kowalski
        // fails the Polish female case.
        assertEquals(new HashSet<>(Arrays.asList(surnames.split(","))), seenSurnames);
    }

    private void click(String label) {
        // Only direct children of the spinner's parent are searched.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.spinner).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button && label.equals(((Button) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("No button " + label);
    }
}
