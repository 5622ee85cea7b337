package unnamed;

import java.util.Hashtable;

/**
 * Base of the string bundles com.welnolor.resource.Resources_&lt;locale&gt;, which LocaleSettings
 * loads by name.
 */
public abstract class StringResources {

    public StringResources() {
    }

    /**
     * The bundle's table: key to text.
     */
    public abstract Hashtable getStrings();
}
