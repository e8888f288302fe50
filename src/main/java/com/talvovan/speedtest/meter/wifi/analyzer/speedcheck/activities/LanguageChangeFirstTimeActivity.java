/*
 * Presents the same searchable language picker on a first launch, or forwards straight to
 * HomeActivity when the "first_time_lunch" flag in "Settings" is false. The search field filters
 * the list by name, keeping filteredLanguages in step with the adapter so click positions resolve
 * to the row tapped. Choosing a language sets the default Locale, updates the base context's
 * resources and saves the code as "My_Lang". The back button opens HomeActivity without reading
 * the preference again.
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

public class LanguageChangeFirstTimeActivity extends AppCompatActivity implements LanguageAdapter.OnLanguageClickListener {
    public RecyclerView recyclerView;
    public LanguageAdapter adapter;
    public static String currentLanguage;
    public ArrayList<Language> languages, filteredLanguages = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_change_first_time);

        SharedPreferences pref = getSharedPreferences("Settings", MODE_PRIVATE);
        // A missing flag reads as true, so a fresh install stays here; finish() does not return
        // from onCreate, so the setup below still runs before this activity closes.
        if (!pref.getBoolean("first_time_lunch", true)) {
            startActivity(new Intent(LanguageChangeFirstTimeActivity.this, HomeActivity.class));
            finish();
        }

        // Unlike the settings picker, no locale is applied again here; only what
        // onLanguageSelected already set is in effect.
        findViewById(R.id.back_language).setOnClickListener(v -> {
            startActivity(new Intent(LanguageChangeFirstTimeActivity.this, HomeActivity.class));
            finishAffinity();
        });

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

        // Aliased to the full list until the first search, so early clicks index the same entries
        // the adapter shows.
        filteredLanguages = languages;
        recyclerView = findViewById(R.id.rv_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(LanguageChangeFirstTimeActivity.this, RecyclerView.VERTICAL, false));
        // Built as in LanguageChangeActivity except for true as the third argument.
        adapter = new LanguageAdapter(LanguageChangeFirstTimeActivity.this, languages, true);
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
                // Case-insensitive substring match; "an" keeps Afrikaans, German, Italian,
                // Japanese, Korean, Spanish and Russian in that order, so position 1 becomes
                // German instead of Hindi.
                if (str.length() > 0) {
                    filteredLanguages = new ArrayList<>();
                    for (int i = 0; i < languages.size(); i++) {
                        if (languages.get(i).name.toLowerCase()
                                .contains(str.toLowerCase()))
                            filteredLanguages.add(languages.get(i));
                    }
                    adapter.filterList(filteredLanguages);
                } else {
                    // Clearing the query shows all sixteen entries and aliases the field to them
                    // again.
                    adapter.filterList(languages);
                    filteredLanguages = languages;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public final void onLanguageSelected(int pos) {
        Toast.makeText(LanguageChangeFirstTimeActivity.this, filteredLanguages.get(pos).name + " is selected.", Toast.LENGTH_SHORT).show();

        // pos indexes the filtered list, which must equal what the adapter was last given, or a
        // different language than the row tapped would be saved.
        String lang = filteredLanguages.get(pos).code;

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Only resources loaded after this call use the new locale; views already inflated keep
        // their current text.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        // apply() commits to memory immediately, so the read on the last line returns this code.
        editor.apply();

        Log.e("tag", "name = " + filteredLanguages.get(pos).name + ", code = " + filteredLanguages.get(pos).code);

        currentLanguage = getSharedPreferences("Settings", MODE_PRIVATE).getString("My_Lang", "en");
    }
}
