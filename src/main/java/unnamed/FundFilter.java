package unnamed;

import java.io.IOException;

public class FundFilter extends ByteMatchFilter {
	private FundRecord fund;
	
	public FundFilter(FundRecord fund) {
		this.fund = fund;
	}

	/**
	 * Accepts only when the first field (ID, a type 7 string) equals the fund's id; a read
	 * failure rejects.
	 */
	protected boolean accept() {
		try {
			String id = (String) readValue(7);
			return fund.getId().equals(id);
		} catch (IOException e) {
			return false;
		}
	}
	

}
