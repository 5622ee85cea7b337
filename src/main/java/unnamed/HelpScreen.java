package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class HelpScreen extends BackCommandForm implements CommandListener
{
    public HelpScreen(String title, final MainMenu screen, final Display parent)
    {
        super(title, screen, parent);
        measureLabel("accounthelp");
        measureLabel("nexthelp");
        measureLabel("pinhelp");
        measureLabel("nexthelp");
        measureLabel("destaccounthelp");
        measureLabel("nexthelp");
        measureLabel("amounthelp");
        measureLabel("nexthelp");
        measureLabel("sendHelp");
        measureLabel("confirmhelp");
        setCommandListener(this);
    }

    public void commandAction(Command cmd, Displayable disp)
    {
        if (cmd == backCommand)
                Navigator.show(display, screen);
    }
}
