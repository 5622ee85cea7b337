/*
 * Adapts LCDUI command callbacks to an ActiveScreen, passing each command to its dispatch method
 * and ignoring which Displayable raised it.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

class CommandForwarder implements CommandListener {
	
	private final ActiveScreen owner;
	
   CommandForwarder(ActiveScreen screen) {
      this.owner = screen;
   }
   
   public void commandAction(Command command, Displayable d) {
      owner.dispatch(command);
   }
};
