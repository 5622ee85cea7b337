package unnamed;

/**
 * Contract for one string value, written by setValue and read by getValue.
 */
public interface StringHolder {

    /**
     * Get the value to be returned
     */
    public String getValue();

    /**
     * Set the value to be returned
     */
    public void setValue(String value) ;
}
