package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Receives the commands of an item.
 */
public interface ItemCommandHandler {

    /**
     * Handles a command of an item.
     *
     * @param command The command itself
     * @param item the item the command belongs to
     */
    void commandAction(Command command, ScreenItem item);


}
