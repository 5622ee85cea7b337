package unnamed;

import java.util.Hashtable;

/**
 * The current locale ("fa_IR", "en_US", "en_IR") and its string table. The bundle
 * com.welnolor.resource.Resources_&lt;locale&gt; is loaded by name. Both getters return null before the
 * first setLocale.
 */
public class LocaleSettings {

    private static String locale;
    private static Hashtable strings;

    /**
     * Must run before the next localized screen is built, since screens copy the table when
     * they are built. An unknown locale throws IllegalArgumentException and changes nothing.
     */
    public static void setLocale(String name) {
        StringResources bundle;
        try {
            bundle = (StringResources) Class.forName("com.welnolor.resource.Resources_" + name).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no bundle for " + name);
        }
        strings = bundle.getStrings();
        locale = name;
    }

    public static String getLocale() {
        return locale;
    }

    /**
     * The current bundle's table, for lists, texts and form labels.
     */
    public static Hashtable getStrings() {
        return strings;
    }
}
