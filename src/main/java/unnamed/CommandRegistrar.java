package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Interface for the registry of available commands.
 */
public interface CommandRegistrar {

    /**
     * Registers a command for an item.
     *
     * @param command The command itself
     * @param item the item the command belongs to
     */
    void register(Command command, ScreenItem item);


}
