package com.galmeren.nicknamegenerator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    InterstitialAd mInterstitialAd;

    public static String getResourceString(String name, Context c) {
        // getIdentifier returns 0 when no string resource has this name, so a missing name throws
        // instead of yielding a bad ID.
        int nameResourceID = c.getResources().getIdentifier(name, "string", c.getApplicationInfo().packageName);
        if (nameResourceID == 0) {
            throw new IllegalArgumentException("No resource string found with name " + name);
        }
        else {
            return c.getString(nameResourceID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // AdMob ads begin
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // copyToClip relies on this field having been set here.
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Loads a fresh interstitial after each one closes, so the next copy can show an ad.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Load the next interstitial once this one is dismissed
                requestNewInterstitial();
            }
        });

        // Begin loading your interstitial.
        requestNewInterstitial();

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public static List<String> pickNRandom(List<String> lst, int n) {
        // Shuffle a copy so the caller's list keeps its order; n must be between 0 and the list
        // size, or subList throws IndexOutOfBoundsException.
        List<String> copy = new LinkedList<>(lst);
        Collections.shuffle(copy);
        return copy.subList(0, n);
    }

    // Get a handle to the clipboard
    private ClipboardManager clipboard;

    public void copyToClip(View view) {
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("nickname", ((TextView) findViewById(R.id.result)).getText());
        // Set the clipboard's primary clip
        clipboard.setPrimaryClip(clip);
        // Show the interstitial ad if one is ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public static String uncapitalize(final String line) {
        // Null and empty input are returned unchanged.
        return line != null && line.length() > 0 ? line.substring(0, 1).toLowerCase() + line.substring(1) : line;
    }

    // Capitalize the first letter
    String properCase (String inputVal) {
        // Empty strings should be returned as-is.
        if (inputVal.length() == 0) return "";

        // Strings with only one character uppercased.
        if (inputVal.length() == 1) return inputVal.toUpperCase();

        // Otherwise uppercase first letter, lowercase the rest.
        return inputVal.substring(0, 1).toUpperCase()
                + inputVal.substring(1).toLowerCase();
    }

    public void buttonOnClick(View view) {

        // Grabbing instances of the TextView, Spinner and FloatingActionButton
        final TextView tv = (TextView) findViewById(R.id.result);
        final Spinner sp = (Spinner) findViewById(R.id.spinner);
        // Spinner labels are lowercased at the first letter to form resource names, e.g. "Polish"
        // gives "polish" for surnames and "polish_m" for first names.
        final String txtFromSpinner = uncapitalize(sp.getSelectedItem().toString());
        List<String> surnameL = Arrays.asList(getResourceString(txtFromSpinner, this).split(","));
        List<String> firstnameL = Arrays.asList(getResourceString(txtFromSpinner + "_m", this).split(","));

        // Reveal the FloatingActionButton since we have a result to be copied to the clipboard
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setVisibility(View.VISIBLE);

        List<String> randomFirst = pickNRandom(firstnameL, 1);
        List<String> randomLast = pickNRandom(surnameL, 1);
        String first = randomFirst.get(0);
        String last = randomLast.get(0);

        // Swap order so that the family name is first for Korean, Vietnamese, Chinese, and Japanese
        if (txtFromSpinner.equalsIgnoreCase("korean") || txtFromSpinner.equalsIgnoreCase("vietnamese") || txtFromSpinner.equalsIgnoreCase("chinese") || txtFromSpinner.equalsIgnoreCase("japanese")) {
            tv.setText(last + " " + first);
        } else {
            tv.setText(first + " " + last);
        }

    }

    public void buttonOnClickF(View view) {

        // Grabbing instances of the TextView, Spinner and FloatingActionButton
        final TextView tv = (TextView) findViewById(R.id.result);
        final Spinner sp = (Spinner) findViewById(R.id.spinner);
        final String txtFromSpinner = uncapitalize(sp.getSelectedItem().toString());
        List<String> surnameL = Arrays.asList(getResourceString(txtFromSpinner, this).split(","));
        // Female first names come from the "_f" resource; surnames share the male resource and are
        // adjusted below.
        List<String> firstnameL = Arrays.asList(getResourceString(txtFromSpinner + "_f", this).split(","));

        // Reveal the FloatingActionButton since we have a result to be copied to the clipboard
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setVisibility(View.VISIBLE);

        List<String> randomFirst = pickNRandom(firstnameL, 1);
        List<String> randomLast = pickNRandom(surnameL, 1);
        String first = randomFirst.get(0);
        String last = randomLast.get(0);

        // Female version of Polish surnames
        if (txtFromSpinner.equalsIgnoreCase("polish") && (last.endsWith("sky") || last.endsWith("ski") || last.endsWith("cki") || last.endsWith("dzki"))) {
            // Replaces the last letter with "a", e.g. "Kowalski" becomes "Kowalska".
            last = last.substring(0, last.length() - 1) + "a";
        }

        // Female version of Latvian surnames
        if (txtFromSpinner.equalsIgnoreCase("latvian")) {
            // The specific endings first, then a plain trailing "s" or "š", e.g. "Ozols" becomes "Ozola".
            if (last.endsWith("skis")) {
                last = last.substring(0, last.length() - 2) + "a";
            } else if (last.endsWith("is")) {
                last = last.substring(0, last.length() - 2) + "e";
            } else if (last.endsWith("ns")) {
                last = last.substring(0, last.length() - 2) + "ne";
            } else if (last.endsWith("s") || last.endsWith("\u0161")) {
                last = last.substring(0, last.length() - 1) + "a";
            }
        }

        // Female version of Greek surnames
        if (txtFromSpinner.equalsIgnoreCase("greek")) {
            // The "ou" ending, e.g. "Papadopoulos" to "Papadopoulou", never matches the next
            // check, so a name is changed at most once.
            if (last.endsWith("os") || last.endsWith("es")) {
                last = last.substring(0, last.length() - 2) + "ou";
            }
            if (last.endsWith("as") || last.endsWith("is")) {
                // Drops the final "s", e.g. "Nikolaidis" becomes "Nikolaidi".
                last = last.substring(0, last.length() - 1);
            }
        }

        // Female version of Russian surnames
        if (txtFromSpinner.equalsIgnoreCase("russian")) {
            if (last.endsWith("ov") || last.endsWith("ev") || last.endsWith("in")) {
                // Appends "a" to the whole name, e.g. "Ivanov" becomes "Ivanova".
                last = last.substring(0, last.length()) + "a";
            }
            else if (last.endsWith("ski") || last.endsWith("sky")) {
                // "Dostoevsky" loses its last letter and gains "aya", giving "Dostoevskaya".
                last = last.substring(0, last.length() - 1) + "aya";
            }
            else if (last.endsWith("oy")) {
                // Checked before the bare "y" case so "Tolstoy" becomes "Tolstaya" rather than
                // "Tolstoaya".
                last = last.substring(0, last.length() - 2) + "aya";
            }
            else if (last.endsWith("y")) {
                last = last.substring(0, last.length() - 1) + "aya";
            }
        }

        // Swap order so that the family name is first for Korean, Vietnamese, Chinese, and Japanese
        if (txtFromSpinner.equalsIgnoreCase("korean") || txtFromSpinner.equalsIgnoreCase("vietnamese") || txtFromSpinner.equalsIgnoreCase("chinese") || txtFromSpinner.equalsIgnoreCase("japanese")) {
            tv.setText(last + " " + first);
        } else {
            tv.setText(first + " " + last);
        }

    }

}
