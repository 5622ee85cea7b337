package unnamed;

import java.io.IOException;

public class SessionCheck extends ByteMatchFilter {
	private FundRecord session;
	
	public SessionCheck(FundRecord session) {
		this.session = session;
	}

	/**
	 * Accepts only when field 7 equals the session token; a read failure rejects.
	 */
	protected boolean accept() {
		try {
			String sessionToken = (String) readValue(7);
			return session.getId().equals(sessionToken);
		} catch (IOException e) {
			return false;
		}
	}
	

}
