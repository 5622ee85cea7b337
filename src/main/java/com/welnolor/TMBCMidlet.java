/*
 * Starts the application and routes it to its first screen. On first start it reads the
 * destination address and the encrypted SMS port from the application properties. It then shows
 * either a language picker, when no language is stored, or the home flow. On resume it shows again
 * the screen saved by pauseApp. The home flow passes through a password screen when a password
 * exists and otherwise opens the main menu, each optionally behind a splash screen. The first
 * showing of the main menu starts the SMS session on the port read in startApp, so startApp must
 * run before showMainForm.
 */
package com.welnolor;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.PasswordManager;
import unnamed.PasswordEntryScreen;
import unnamed.AppContext;
import unnamed.Navigator;
import unnamed.SecureChannel;
import unnamed.PersianText;
import unnamed.SplashScreen;
import unnamed.LanguageSettings;
import unnamed.MainMenuForm;
import unnamed.StartLanguageForm;
import unnamed.LocaleSettings;
import unnamed.SmsManager;
import unnamed.AppException;

public class TMBCMidlet extends MIDlet
{
	private Display display;
	
	/**
	 * Screen that was current when pauseApp ran; startApp shows it again on resume instead of
	 * rebuilding the screens.
	 */
	private Displayable previousDisplayable;

	private String destinationAddress;
	
	private String encryptedSmsPort;
	
	/**
	 * Set by pauseApp and not cleared anywhere here, so every startApp after the first pause takes
	 * the resume branch.
	 */
	private boolean paused = false;
	
	private SmsManager smsManager;
	
	public TMBCMidlet()
	{
		smsManager=SmsManager.getInstance();
	}
	
	public String getDestinationAddress()
	{
		return destinationAddress;
	}
	
	protected void startApp()
	{ 
		
		// Set on every call, resumes included, so Navigator refers to this instance and its
		// display before any screen is shown.
		Navigator.display=Display.getDisplay(this);
		Navigator.midlet=this;
		
		if (paused == false)
		{
			AppContext.setMidlet(this);
			
			destinationAddress = getAppProperty("Destination-Address");
			encryptedSmsPort   = getAppProperty("SMS-Encrypted-Port-MB");
			
			display = Display.getDisplay(this);
			
			LanguageSettings languageSettings = LanguageSettings.getInstance();
			String language = null;
			try
			{
				// A thrown AppException leaves language null, which sends the user to the language
				// screen just like having no stored language.
				language = languageSettings.getLanguage();
			}
			catch(AppException e)
			{
				// no stored language: the language screen is shown below
			}

			if (language == null) {
				showStartScreen();
			}
			else {
				LocaleSettings.setLocale(language);
				showHome(true, true);
			}
				
		}
		
		else
		{
		    Navigator.show(this.display,previousDisplayable);
		}
	}
	
	
	private void showStartScreen() {
		String title;
		
		title = PersianText.wrapText("\ufee5\ufe8e\ufe91\ufeaf \ufe8f\ufe8e\ufea8\ufe98\ufee7\ufe8d",true);
		
		StartLanguageForm languageForm = new StartLanguageForm(title, this);
		SplashScreen splashScreen = null;
		try {
			splashScreen = new SplashScreen(display, languageForm, "/logo.png");
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Navigator.show(display, splashScreen);
	}
	
	protected void pauseApp()
	{
		paused=true;
		
		previousDisplayable=display.getCurrent();
	}
	
	public void destroyApp(boolean unconditional)
	{
		// Closes the SMS object of the manager obtained once in the constructor.
		smsManager.getSms().close();
	}
	
	/**
	 * With a stored password the password screen comes before the main menu; without one the main menu
	 * opens directly.
	 */
	public void showHome(boolean showSplash, boolean firstTime) {
		
		if (!PasswordManager.getInstance().hasPassword())
			showMainForm(showSplash, firstTime);
		else
			showAuthScreen(showSplash);
	}
	
	private void showAuthScreen(boolean showSplash) {
		PasswordEntryScreen passwordScreen = new PasswordEntryScreen("authenticate", this);
		if (showSplash) {
			try {
				SplashScreen splashScreen = new SplashScreen(display, passwordScreen, "/logo.png");
				Navigator.show(display, splashScreen);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		else {
			Navigator.show(display, passwordScreen);
		}
	}
	
	public void showMainForm(boolean showSplash, boolean firstTime)
	{
		MainMenuForm  mainForm = new MainMenuForm("MainForm", this, display);
		
		if (showSplash) {		
			try {
				SplashScreen splashScreen = new SplashScreen(display, mainForm, "/logo.png");
				Navigator.show(display, splashScreen);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}	
		else {
			Navigator.show(display, mainForm);
		}
		
		if (firstTime) {
			// Starts the session only when firstTime is true, using the port read from
			// SMS-Encrypted-Port-MB in startApp; before that read the port is still null.
			smsManager.startSession(encryptedSmsPort, display);
			
		}
	}
	
	public void startKeyExchange() {
		
		SecureChannel channel = new SecureChannel(this, this.display);
		// Runs on its own thread so startKeyExchange returns to the caller at once.
		new Thread(channel).start();
	}
	
	/**
	* Returns the "Version" property with a dot inserted after its first character
	*/
	public String getVersion() {
		// Needs a non-null Version property of at least one character, otherwise the constructor
		// or insert throws; for example "56" becomes "5.6".
		StringBuffer buff = new StringBuffer(getAppProperty("Version"));
		buff.insert(1, ".");
		return buff.toString();
	}
	
	/**
	 * Returns the first three characters of the version followed by "0"
	 * For example: for 56, returns "5.60" 
	 */
	public String getShortVersion () {
		String full = getVersion();
		// substring(0,3) needs at least three characters once the dot is inserted, which means a
		// Version property of two or more characters.
		return new StringBuffer().append(full.substring(0,3)).append("0").toString();
	}
	
	
	
}
