package unnamed;

/**
 * The stored language ("fa_IR", "en_US" or "en_IR"), kept through the store registry's string
 * holder. Store failures surface as AppException code 3.
 */
public class LanguageSettings {

    private static LanguageSettings instance = new LanguageSettings();

    public static LanguageSettings getInstance() {
        return instance;
    }

    private LanguageSettings() {
    }

    /**
     * Returns null when no language was chosen yet.
     */
    public String getLanguage() throws AppException {
        StringHolder holder = StoreRegistry.getInstance(1).getStringHolder();
        try {
            return holder.getValue();
        } catch (StoreException e) {
            throw new AppException(3, "getLanguage");
        }
    }

    public void setLanguage(String language) throws AppException {
        StringHolder holder = StoreRegistry.getInstance(1).getStringHolder();
        try {
            holder.setValue(language);
        } catch (StoreException e) {
            throw new AppException(3, "setLanguage");
        }
    }
}
