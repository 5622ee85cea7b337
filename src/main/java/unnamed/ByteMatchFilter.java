package unnamed;

import javax.microedition.rms.RecordFilter;

/**
 * Abstract implementation of {@link RecordFilter}
 */
public abstract class ByteMatchFilter extends DataReader implements RecordFilter {
	private byte[] filterKey;

	protected ByteMatchFilter() {
		this(null);
	}

	protected ByteMatchFilter(byte[] filterKey) {
		this.filterKey = filterKey;
	}

	/**
	 * Both arrays must be non-null. Lengths are compared first.
	 */
	private boolean equalBytes(byte[] a1, byte[] a2) {
		final int len1 = a1.length;
		if (len1 != a2.length) {
			return false;
		}
		for (int i = 0; i < len1; ++i) {
			if (a1[i] != a2[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This implementation filters out a record equal to the filterKey; any
	 * other record is fed to the reader and decided by {@link #accept()}.
	 * </p>
	 * 
	 * @see javax.microedition.rms.RecordFilter#matches(byte[])
	 */
	public boolean matches(byte[] arr) {
		// check if this is not the filterKEy
		if (filterKey == null || !equalBytes(filterKey, arr)) {
			feed(arr);
			return accept();
		}
		return false;
	}

	/**
	 * Decides on the record that was just fed.
	 */
	protected abstract boolean accept();

}
