/*
 * Holds a tariff's id and amount as strings; getAmount hides an amount of "0", while toString
 * shows the stored value.
 */
package unnamed;

/**
 * A service's sub-code (id) and tariff (amount), stored as "id amount".
 */
public class Tariff {
	private String id;
	private String amount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAmount() {
		// Only exactly "0" becomes the empty string; "00" or null come back unchanged.
		if ("0".equals(this.amount)) {
			return "";
		}
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
	 public String toString(){
		StringBuffer buf = new StringBuffer();
		buf.append("id = ").append("{").append(id).append("}");
		buf.append(", ");
		buf.append("amount = ").append("{").append(amount).append("}");
		return buf.toString();
	}

}
