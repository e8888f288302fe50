package androidx.activity.result;

import java.util.ArrayList;

import utils.Language;

/**
 * Builds the language lists of the language screens.
 */
public final class c_2 {
    private c_2() {
    }

    // Adds the language (flag, name, code) to the end of the list
    public static void b(int flag, String name, String code, ArrayList<Language> languages) {
        languages.add(new Language(flag, name, code));
    }
}
