package unnamed;

/**
 * PasswordManager, which is responsible for managing the password, provides methods
 * to get, set, and delete the password, as well as checking its existence.
 *
 */
public class PasswordManager
{
	/**
	 * Created eagerly; every caller shares this one instance.
	 */
	private static PasswordManager instance = new PasswordManager();
	public static PasswordManager getInstance()
	{
		return instance;
	}
	
	private PasswordManager()
	{
	}
	
	/**
	 * Returns the stored password.
	 * @return String the stored password
	 * @throws AppException with error number 4 if the password cannot be read
	 */
	public String getPassword() throws AppException
	{
		// The password is kept in the text slot of backend 1, and all four methods go through that
		// same slot.
		TextSlot slot = StoreRegistry.getInstance(1).getTextSlot();
		try
		{
			return slot.getText();
		}
		catch(StoreException e)
		{
			// Any store failure becomes AppException code 4, tagged with the method name.
			throw new AppException(4,"getPassword");
		}
	}
	
	/**
	 * Sets the password of the account owner.
	 * @throws AppException if failed
	 */
	public void setPassword(String password) throws AppException
	{
		TextSlot slot = StoreRegistry.getInstance(1).getTextSlot();
		try
		{
			slot.setText(password);
		}
		catch(StoreException e)
		{
			throw new AppException(4,"setPassword");
		}
	}

	/**
	 * Deletes the password of the account owner.
	 * @throws AppException if failed
	 */
	public void deletePassword() throws AppException
	{
		TextSlot slot = StoreRegistry.getInstance(1).getTextSlot();
		try
		{
			slot.clear(); 
		}
		catch(StoreException e)
		{
			throw new AppException(4,"deletePassword");
		}
	}
	
/**
 * @return whether a password is stored.
 */
  public boolean hasPassword()
  {
	  // A store failure reads as "no password" here instead of throwing.
	  TextSlot slot = StoreRegistry.getInstance(1).getTextSlot();
	  try
	  {
		  return slot.hasText();
	  }
	  catch(StoreException e)
	  {
		  return false;
	  }
  }  
}
