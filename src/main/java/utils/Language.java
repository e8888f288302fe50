/*
 * Holds one immutable entry: a flag drawable id, a display name and the locale code that
 * LanguageAdapter compares with the current language.
 */
package utils;

/**
 * One language the user can pick: its flag drawable, its name and its locale code.
 */
public class Language {
    public final int flag;
    public final String name;
    public final String code;

    public Language(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
