package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Test helper: runs the real MIDlet in MicroEmulator's headless host in this JVM (fresh record
 * stores, the SMS and bank stand-ins) and drives its current screen the way the keys would.
 * Everything that touches a screen runs on MicroEmulator's event thread (Display.callSerially).
 */
public class Phone
{
    private static final long TIMEOUT = 10000;

    private static boolean started;

    /** Starts the MIDlet as the README's start does, without a window; later calls in the JVM do nothing. */
    public static void start() throws Exception
    {
        if (started)
        {
            return;
        }
        started = true;
        System.setProperty("java.awt.headless", "true");
        org.microemu.app.Headless.main(new String[] {"--impl", "stubs.sms.SmsNetwork", "--rms", "memory",
                "--appclassloader", "system", "com.welnolor.TMBCMidlet", "--propertiesjad", "tmbc.jad"});
        long end = System.currentTimeMillis() + TIMEOUT;
        while (current() == null)
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("the MIDlet showed no screen");
            }
            Thread.sleep(50);
        }
    }

    /** A new start of the MIDlet in the same emulator (its record stores stay), as MicroEmulator starts it again
     *  after an exit; the current MIDlet must have ended. Returns once the new MIDlet shows a screen. */
    public static void restart() throws Exception
    {
        Object old = Navigator.midlet;
        ((org.microemu.app.Common) org.microemu.MIDletBridge.getMicroEmulator()).initMIDlet(true);
        long end = System.currentTimeMillis() + TIMEOUT;
        while (Navigator.midlet == old || current() == null)
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("the MIDlet did not start again");
            }
            Thread.sleep(50);
        }
    }

    public static Displayable current()
    {
        // Navigator must not load before the emulator's device exists
        return !started || Navigator.display == null ? null : Navigator.display.getCurrent();
    }

    /** Waits until a screen of exactly this class is current and shown (timers and SMS replies come on other threads). */
    public static Displayable waitFor(Class screenClass) throws InterruptedException
    {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (true)
        {
            Displayable d = current();
            if (d != null && d.getClass() == screenClass && d.isShown())
            {
                return d;
            }
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("waiting for " + screenClass.getName() + ", current is "
                        + (d == null ? "null" : d.getClass().getName()) + " (" + text() + ")");
            }
            Thread.sleep(50);
        }
    }

    /** Delivers the current screen's command labelled with the string-table text of key (or key itself), as a soft key does. */
    public static void press(String key) throws Exception
    {
        final Displayable d = current();
        Hashtable strings = LocaleSettings.getStrings();
        Vector commands = (Vector) call(d, "getCommands");
        Command found = null;
        for (int i = 0; i < commands.size() && found == null; i++)
        {
            Command c = (Command) commands.elementAt(i);
            String label = c.getLabel();
            if (label.equals(key) || strings != null && (label.equals(strings.get(key))
                    || label.equals(MenuCommand.localize(key, false))))
            {
                found = c;
            }
        }
        if (found == null)
        {
            throw new AssertionError("no command " + key + " on " + d.getClass().getName());
        }
        final Command cmd = found;
        final CommandListener listener = (CommandListener) call(d, "getCommandListener");
        onEventThread(new Runnable()
        {
            public void run()
            {
                listener.commandAction(cmd, d);
            }
        });
    }

    /** On a list screen: moves the focus to entry index, selects it and sends the select command, as FIRE does. */
    public static void select(final int index) throws Exception
    {
        final ListScreen screen = (ListScreen) current();
        final ChoiceMenu menu = (ChoiceMenu) screen.container;
        Field f = ChoiceMenu.class.getDeclaredField("selectCommand");
        f.setAccessible(true);
        final Command cmd = f.get(menu) == null ? ListScreen.SELECT_COMMAND : (Command) f.get(menu);
        onEventThread(new Runnable()
        {
            public void run()
            {
                menu.focusItem(index, menu.getItemAt(index), 0);
                menu.setSelectedIndex(index, true);
                screen.fireCommand(cmd);
            }
        });
    }

    /** Presses and releases the current screen's key for a game action (Canvas.DOWN, ...), as the phone's keys do. */
    public static void key(final int gameAction) throws Exception
    {
        final Displayable d = current();
        final Method pressed = ActiveScreen.class.getDeclaredMethod("keyPressed", new Class[] {int.class});
        final Method released = ActiveScreen.class.getDeclaredMethod("keyReleased", new Class[] {int.class});
        pressed.setAccessible(true);
        released.setAccessible(true);
        onEventThread(new Runnable()
        {
            public void run()
            {
                try
                {
                    Object[] code = {new Integer(((ActiveScreen) d).getKeyCode(gameAction))};
                    pressed.invoke(d, code);
                    released.invoke(d, code);
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e.toString());
                }
            }
        });
    }

    /** On a form screen: opens input field itemIndex's native TextBox, types text there (it refuses what its
     *  constraints don't allow) and presses its OK (the item state listener hears it). */
    public static void type(int itemIndex, final String text) throws Exception
    {
        final InputField field = (InputField) ((FormScreen) current()).get(itemIndex);
        final Method open = InputField.class.getDeclaredMethod("showTextBox", new Class[0]);
        final Field box = InputField.class.getDeclaredField("textBox");
        open.setAccessible(true);
        box.setAccessible(true);
        final Displayable form = current();
        onEventThread(new Runnable()
        {
            public void run()
            {
                try
                {
                    open.invoke(field, new Object[0]);
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e.toString());
                }
            }
        });
        final TextBox editor = (TextBox) waitFor(TextBox.class);
        onEventThread(new Runnable()
        {
            public void run()
            {
                editor.setString(text);
                field.commandAction(Navigator.okCommand, editor);
            }
        });
        waitFor(form.getClass());
    }

    /** From the main menu with no key: Balance, Generate (the key-exchange SMS), Main; ends on the main menu. */
    public static void exchangeKey() throws Exception
    {
        select(0);
        waitFor(KeyExchangeForm.class);
        press("genKey");
        waitFor(ImageView.class);
        press("main");
        waitFor(MainMenuForm.class);
    }

    /** A fresh start: English, then the key exchange; ends on the main menu. */
    public static void startInEnglishWithKey() throws Exception
    {
        start();
        waitFor(StartLanguageForm.class);
        select(1);
        waitFor(MainMenuForm.class);
        exchangeKey();
    }

    /** The current screen's title and the texts of its items as shown (a password field as '*'s), one a line. */
    public static String text()
    {
        Displayable d = current();
        if (!(d instanceof ActiveScreen))
        {
            return d == null ? "" : String.valueOf(d.getTitle());
        }
        StringBuffer b = new StringBuffer();
        try
        {
            Field f = ActiveScreen.class.getDeclaredField("titleItem");
            f.setAccessible(true);
            if (f.get(d) != null)
            {
                b.append(((TextItem) f.get(d)).getText()).append('\n');
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.toString());
        }
        appendTexts(((ActiveScreen) d).container, b);
        return b.toString();
    }

    private static void appendTexts(ItemContainer box, StringBuffer b)
    {
        for (int i = 0; i < box.items.size(); i++)
        {
            Object item = box.items.get(i);
            if (item instanceof TextItem)
            {
                b.append(((TextItem) item).getText()).append('\n');
            }
            else if (item instanceof ItemContainer)
            {
                appendTexts((ItemContainer) item, b);
            }
        }
    }

    private static Object call(Displayable d, String name) throws Exception
    {
        Method m = Displayable.class.getDeclaredMethod(name, new Class[0]);
        m.setAccessible(true);
        return m.invoke(d, new Object[0]);
    }

    /** Runs r on the event thread and waits for it; an exception there fails the caller. */
    private static void onEventThread(final Runnable r) throws InterruptedException
    {
        final Throwable[] failure = new Throwable[1];
        final boolean[] done = new boolean[1];
        Navigator.display.callSerially(new Runnable()
        {
            public void run()
            {
                try
                {
                    r.run();
                }
                catch (Throwable t)
                {
                    failure[0] = t;
                }
                synchronized (done)
                {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done)
        {
            long end = System.currentTimeMillis() + TIMEOUT;
            while (!done[0] && System.currentTimeMillis() < end)
            {
                done.wait(100);
            }
        }
        if (failure[0] != null)
        {
            AssertionError e = new AssertionError("on the event thread: " + failure[0]);
            e.initCause(failure[0]);
            throw e;
        }
        if (!done[0])
        {
            throw new AssertionError("the event thread did not run the action within 10 s");
        }
    }
}
