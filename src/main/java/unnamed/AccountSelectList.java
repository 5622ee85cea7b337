/*
 * Shows the stored account numbers as a selectable list, followed by one extra localized entry
 * with a plus icon for adding a new account number. The constructor loads the accounts through
 * AccountFacade; if loading throws AppException, the list holds only that extra entry. Back and
 * select commands are attached here, but no command listener is set.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class AccountSelectList extends LocalizedList {
	
	protected ObjectList accountList;
	
	public Command backCommand;
	public Command selectCommand;
	public Display display;
	public Displayable parentDisplayable;
	public AccountNumberForm accountInput;
	
	public AccountSelectList(String title, Displayable parentDisplayable, Display display)
	{
		super(title);
		this.display = display;
		this.parentDisplayable = parentDisplayable; 
		backCommand =  new MenuCommand("back",Command.BACK, 1);
		selectCommand =  new MenuCommand("select",Command.OK, 1);
		addCommand(backCommand);
		setSelectCommand(selectCommand);
		AccountFacade accountFacade = AccountFacade.getInstance();
		
		try {
			accountList = accountFacade.getAccounts();
			for (int i = 0; i < accountList.size(); i++) {
				// Each account is appended in the order of accountList, so list index i matches
				// accountList.get(i). The add-new entry comes after them, at index
				// accountList.size().
				appendRaw((String) accountList.get(i), null);
			}
		} catch (AppException e) {
			// accounts that cannot be loaded are not listed
		}
		try {
			appendLocalizedAlt("addNewAccNumber", Image.createImage("/plus.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}
