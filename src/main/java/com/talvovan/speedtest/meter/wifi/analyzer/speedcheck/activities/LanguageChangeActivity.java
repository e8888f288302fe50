/*
 * Lets the user pick the app language from a searchable list of sixteen entries, saving the choice
 * and applying it at once. Each keystroke in the search field rebuilds filteredLanguages and hands
 * it to the adapter, and the adapter reports clicks back through onLanguageSelected with a
 * position into that same filtered list. A selection sets the default Locale, updates the base
 * context's resources and stores the code under "My_Lang" in the "Settings" preferences. Leaving
 * by the back button or by system back re-reads that stored code, applies it again and restarts at
 * HomeActivity.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import java.util.ArrayList;
import java.util.Locale;

import adapters.LanguageAdapter;
import utils.Language;
import utils.LanguageList;

public class LanguageChangeActivity extends AppCompatActivity implements LanguageAdapter.OnLanguageClickListener {
    public RecyclerView recyclerView;
    public LanguageAdapter adapter;
    /**
     * Shared across instances; it is read from "My_Lang" on create and read again after each
     * selection, giving "en" when nothing is stored.
     */
    public static String currentLanguage;
    /**
     * filteredLanguages must match what the adapter currently shows, since click positions index
     * into it; languages stays null until onCreate fills it.
     */
    public ArrayList<Language> languages, filteredLanguages = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_change);

        findViewById(R.id.back_language).setOnClickListener(v -> applyLanguageAndGoHome());
        currentLanguage = getSharedPreferences("Settings", MODE_PRIVATE).getString("My_Lang", "en");

        // Each call adds an entry (flag, name, code) to the list
        languages = new ArrayList<>();
        LanguageList.add(R.drawable.flag_english, "English", "en", languages);
        LanguageList.add(R.drawable.flag_hindi, "Hindi", "hi", languages);
        LanguageList.add(R.drawable.flag_french, "French", "fr", languages);
        LanguageList.add(R.drawable.flag_urdu, "Urdu", "ur", languages);
        LanguageList.add(R.drawable.south_africa, "Afrikaans", "af", languages);
        LanguageList.add(R.drawable.saudi_arabia, "Arabic", "ar", languages);
        LanguageList.add(R.drawable.netherlands, "Dutch", "nl", languages);
        LanguageList.add(R.drawable.germany, "German", "de", languages);
        LanguageList.add(R.drawable.sri_lanka, "Tamil", "ta", languages);
        LanguageList.add(R.drawable.italy, "Italian", "it", languages);
        LanguageList.add(R.drawable.japan, "Japanese", "ja", languages);
        LanguageList.add(R.drawable.south_korea, "Korean", "ko", languages);
        LanguageList.add(R.drawable.poland, "Polish", "pl", languages);
        LanguageList.add(R.drawable.portugal, "Portuguese", "pt", languages);
        LanguageList.add(R.drawable.spain, "Spanish", "es", languages);
        LanguageList.add(R.drawable.russia, "Russian", "ru", languages);

        // Starts aliased to the full list, so a click before any search maps a position to the
        // same entry the adapter shows.
        filteredLanguages = languages;
        recyclerView = findViewById(R.id.rv_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(LanguageChangeActivity.this, RecyclerView.VERTICAL, false));
        adapter = new LanguageAdapter(LanguageChangeActivity.this, languages, false);
        // Row clicks reach onLanguageSelected through this field, so it must be set before the
        // user can tap a row.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);


        EditText editText = findViewById(R.id.edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = String.valueOf(s);
                // Case-insensitive substring match on the display name; typing "ko" leaves only
                // Korean, so position 0 then means Korean rather than English.
                if (str.length() > 0) {
                    filteredLanguages = new ArrayList<>();
                    for (int i = 0; i < languages.size(); i++) {
                        if (languages.get(i).name.toLowerCase()
                                .contains(str.toLowerCase()))
                            filteredLanguages.add(languages.get(i));
                    }
                    adapter.filterList(filteredLanguages);
                } else {
                    // An empty query restores the full list, and the field is aliased to it again
                    // so positions line up.
                    adapter.filterList(languages);
                    filteredLanguages = languages;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * Uses the stored code rather than the list, so it applies the last saved choice, or "en" if
     * none was ever saved.
     */
    public final void applyLanguageAndGoHome() {
        String lang = getSharedPreferences("Settings", MODE_PRIVATE).getString("My_Lang", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        startActivity(new Intent(LanguageChangeActivity.this, HomeActivity.class));
        // Removes this activity and those below it in the task with the same affinity, leaving the
        // new HomeActivity as the entry point.
        finishAffinity();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first; the saved language is then applied and
        // HomeActivity launched.
        super.onBackPressed();
        applyLanguageAndGoHome();
    }

    @Override
    public final void onLanguageSelected(int pos) {
        // pos comes from the adapter and is looked up in filteredLanguages, which must equal the
        // list last passed to filterList.
        Toast.makeText(this, filteredLanguages.get(pos).name + " is selected.", Toast.LENGTH_SHORT).show();

        String lang = filteredLanguages.get(pos).code;
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the read on the last line already sees the new code.
        editor.apply();

        Log.e("tag", "name = " + filteredLanguages.get(pos).name + ", code = " + filteredLanguages.get(pos).code);

        currentLanguage = getSharedPreferences("Settings", MODE_PRIVATE).getString("My_Lang", "en");
    }
}
