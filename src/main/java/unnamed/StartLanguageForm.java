/*
 * Shows three language choices in an implicit list and applies the one picked. The constructor
 * appends an entry built by PersianText.wrapText from a fixed string, then English and Pinglish,
 * all in a style chosen by screen width. commandAction maps the selected row to a locale string,
 * sets it in both LocaleSettings and LanguageSettings, then shows either a LanguageResultForm or
 * the midlet's home screen.
 */
package unnamed;

import com.welnolor.TMBCMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class StartLanguageForm extends ListScreen implements CommandListener
{
    private Command selectCommand;
    private TMBCMidlet midlet;

    public StartLanguageForm(String title, TMBCMidlet midlet)
    {
        super(title, List.IMPLICIT, Navigator.DEFAULT_STYLE);
        this.midlet= midlet;
        selectCommand =new Command("select", Command.OK, 1);
        // As the select command, selectCommand is what commandAction receives when a row is chosen
        // in the implicit list.
        setSelectCommand(selectCommand);
        // Width picks the style: up to 176 pixels small, 177 to 320 medium, above 320 large; a
        // 240-pixel-wide screen gets STYLE_MEDIUM_SCREEN.
        if (getWidth() <=176)
        {
            append(PersianText.wrapText("\ufef2\ufeb3\ufead\ufe8e\ufed3", false), null, Navigator.STYLE_SMALL_SCREEN);
            append("English", null, Navigator.STYLE_SMALL_SCREEN);
            append("Pinglish", null, Navigator.STYLE_SMALL_SCREEN);
        }
        else if (getWidth()>176 && getWidth() <=320)
        {
            append(PersianText.wrapText("\ufef2\ufeb3\ufead\ufe8e\ufed3", false), null, Navigator.STYLE_MEDIUM_SCREEN);
            append("English", null, Navigator.STYLE_MEDIUM_SCREEN);
            append("Pinglish", null, Navigator.STYLE_MEDIUM_SCREEN);
        }
        else if (getWidth()>320)
        {
            append(PersianText.wrapText("\ufef2\ufeb3\ufead\ufe8e\ufed3", false), null, Navigator.STYLE_LARGE_SCREEN);
            append("English", null, Navigator.STYLE_LARGE_SCREEN);
            append("Pinglish", null, Navigator.STYLE_LARGE_SCREEN);
        }
        else
        {
            append(PersianText.wrapText("\ufef2\ufeb3\ufead\ufe8e\ufed3", false), null, Navigator.STYLE_DEFAULT);
            append("English" , null, Navigator.STYLE_DEFAULT);
            append("Pinglish", null, Navigator.STYLE_DEFAULT);
        }
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if (command == selectCommand)
        {
            LanguageSettings settings= LanguageSettings.getInstance();
            // The constructor's row order fixes this mapping: 0 is fa_IR, 1 is en_US, 2 is en_IR;
            // any other index, such as -1 when nothing is selected, does nothing.
            switch (getSelectedIndex())
            {
                case 0:
                    //set farsi language
                    LocaleSettings.setLocale("fa_IR");
                    // A failure to store the language is swallowed, so the locale set just above
                    // stays in effect and navigation still proceeds.
                    try
                    {
                        settings.setLanguage("fa_IR");
                    }
                    catch (AppException e)
                    {
                        //could not set language
                    }
                    // Only the Farsi choice goes on to a further LanguageResultForm screen. The other
                    // two choices go straight home.
                    LanguageResultForm resultForm=new LanguageResultForm("language", Display.getDisplay(midlet), true);
                    Navigator.show(Display.getDisplay(midlet), resultForm);
                    break;
                case 1:
                    //set english language
                    LocaleSettings.setLocale("en_US");
                    try
                    {
                        settings.setLanguage("en_US");
                    }
                    catch (AppException e)
                    {
                        //could not set Language
                    }
                    midlet.showHome(false, true);
                    break;
                case 2:
                    //set pinglish language
                    LocaleSettings.setLocale("en_IR");
                    try
                    {
                        settings.setLanguage("en_IR");
                    }
                    catch (AppException e)
                    {
                        //could not set language
                    }
                    midlet.showHome(false, true);
                    break;
            }
        }
    }
}
