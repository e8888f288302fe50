/*
 * Offers one static helper that appends a new Language to a caller's list, in call order.
 */
package utils;

import java.util.ArrayList;

/**
 * Builds the language lists of the language screens.
 */
public final class LanguageList {
    /**
     * No instances; only the static method is used.
     */
    private LanguageList() {
    }

    // Adds the language (flag, name, code) to the end of the list
    public static void add(int flag, String name, String code, ArrayList<Language> languages) {
        languages.add(new Language(flag, name, code));
    }
}
