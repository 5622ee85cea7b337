/*
 * A selectable list of ChoiceItem entries built on ItemContainer, supporting exclusive, multiple
 * and implicit choice types. Single-choice menus track one selected index, which is adjusted on
 * append and delete. Multiple-choice menus instead give each item a Mark or Unmark default
 * command. Key, pointer and selection-command handling change state through setSelectedIndex or
 * setItemSelected, which update items and request a repaint. Changes are then reported through
 * notifyStateChanged or, in select-on-move mode, by firing the select command on the owning
 * screen. Pointer handling reuses the key handlers by simulating the fire key.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

public class ChoiceMenu extends ItemContainer implements ItemCommandHandler {
   
   /**
    * this commnad is used for marking a menu item
    */
   public static final Command markCommand = new Command("Mark",
         Command.SCREEN, 9);
   
   /**
    * this commnad is used for unmarking a menu item
    */
   public static final Command unmarkCommand = new Command("Unmark",
         Command.SCREEN, 10);
   
   /**
    * this flag indicates wether more than one item
    * can be selected at the same time
    */
   private boolean multiSelect;
   
   /**
    * this variable stores the current selection index
    */
   private int selectedIndex = -1;
   
   /**
    * this is the possible choice type this menu can have
    */
   protected int choiceType;
   
   /**
    * this flag indicates whether a choice is chosen when the
    * position changes
    */
   private boolean selectOnMove;
   
   /**
    * the current selection command
    */
   private Command selectCommand;
   
   /**
    * custom command handler
    */
   private ItemCommandHandler listener;
   
   /**
    * this flag is enabled when a pointer is pressed
    */
   private boolean pendingPointer;
   
   /**
    * this method creates an array of ChoiceItem objects.
    * @param labels the labels of the items
    * @param icons the item icons, or null
    * @param labelType the label type of the items
    * @param attrib the item attributes
    */
   protected static ChoiceItem[] createItems(String[]  labels,
         Image[] icons, int labelType, ComponentAttributes attrib) {
      // Icons are optional, but when they are given they must pair one-to-one with the labels.
      if ((icons != null) && (icons.length != labels.length)) {
         throw new IllegalArgumentException();
      }
      ChoiceItem[] items = new ChoiceItem[labels.length];
      for (int i = 0; i < labels.length; i++) {
         Image icon = null;
         if (icons != null) {
            icon = icons[i];
         }
         items[i] = new ChoiceItem(labels[i], icon, labelType, attrib);
      }
      return items;
   }
   
   public ChoiceItem getItem(int index) {
      return (ChoiceItem) items.get(index);
   }
   
   public ChoiceMenu(String title, int type, ChoiceItem[] preItems,
         ComponentAttributes attrib, boolean selOnMove) {
      super(title, false, attrib, -1);
      
      // type 1 is a single choice, 2 a multiple choice and 3 an implicit menu
      if (type == Choice.MULTIPLE) {
         multiSelect = true;
      } else if (type != Choice.EXCLUSIVE) {
         if (type != Choice.IMPLICIT) {
            // Any type other than the three Choice constants is rejected.
            throw new IllegalArgumentException();
         } else if (selOnMove) {
            selectOnMove = true;
            pendingUpdate = true;
         }
      }
      
      choiceType = type;
      if (preItems != null) {
         int len = preItems.length;
         for (int i = 0; i < len; i++) {
            // Preset items go through append, so their selected flags and, for multiple choice,
            // their commands are set up just as for later additions.
            append(preItems[i]);
         }
      }
   }
   
   public int append(ChoiceItem item) {
      return append(item, null);
   }
   
   public int append(ChoiceItem item, ComponentAttributes attrib) {
      addItem(item);
      if (attrib != null) {
         item.applyStyle(attrib);
      }
      int index = items.size() - 1;
      
      // In an exclusive menu, a newly appended item that is already selected takes over the
      // selection and deselects the earlier item.
      if (choiceType == Choice.EXCLUSIVE) {
         if (item.selected) {
            if (selectedIndex != -1) {
               ((ChoiceItem) getItemAt(selectedIndex)).setSelected(false);
            }
            selectedIndex = index;
         }
      }
      
      if (multiSelect) {
         // Each multiple-choice item gets Mark or Unmark as its default command to match its
         // state, with this menu as its command listener.
         setItemSelected(item, item.selected);
         item.setCommandListener(this);
      }
      return index;
   }
   
   public void delete(int index) {
      removeItem(index);
      // Keeps selectedIndex on the same item. For example, with item 3 selected, deleting item 1
      // moves it to 2; deleting the selected item itself clears the selection.
      if (selectedIndex == index) {
         selectedIndex = -1;
      } else if (index < selectedIndex) {
         selectedIndex--;
      }
   }
   
   public void deleteAll() {
      clearItems();
      selectedIndex = -1;
   }
   
   /**
    * this function returns the selected index, or -1 for multiple
    * choice menus and empty menus
    * 
    * @return
    */
   public int getSelectedIndex() {
      if (multiSelect || items.size() == 0) {
         return -1;
      }
      // In select-on-move mode the focused item counts as selected, so moving focus changes the
      // result without any selection call.
      if (selectOnMove && focusedIndex != -1) {
         return focusedIndex;
      }
      return selectedIndex;
   }
   
   public void setSelectedIndex(int index, boolean state) {
      if (multiSelect) {
         // In multiple choice, state sets or clears only this item and leaves the others
         // unchanged.
         ChoiceItem item = (ChoiceItem) items.get(index);
         setItemSelected(item, state);
      } else {
         // A single-choice menu ignores state false and returns before the layout is invalidated.
         if (!state)
            return;
            if (selectedIndex != -1) {
               ((ChoiceItem) items.get(selectedIndex)).setSelected(false);
            }
            
            // An index of -1 leaves no item selected after the old one is cleared.
            if (index != -1) {
               ChoiceItem newItem = (ChoiceItem) items.get(index);
               newItem.setSelected(true);
               if (shown) {
                  // When the menu is shown but its layout is stale, focusing is deferred through
                  // pendingIndex.
                  if (layoutValid) {
                     focusItem(index, newItem, 0);
                  } else {
                     // focus the item on the next update
                     pendingUpdate = true;
                     pendingIndex = index;
                  }
               }
               
            }
            selectedIndex = index;
      }
      
      // Invalidates the layout and requests a repaint only when the layout was valid, so repeated
      // changes trigger a single request.
      if (layoutValid) {
         layoutValid = false;
         requestRepaint();
      }
   }
   
   protected boolean handleKeyPressed(int keyCode, int gameAction) {
      // if this menu is empty do not bother anything
      if (items.size() == 0) {
         return super.handleKeyPressed(keyCode, gameAction);
      }
      
      // check whether the key is the fire key
      boolean fireKey = getOwner().isFireKey(keyCode, gameAction);
      boolean accepted = super.handleKeyPressed(keyCode, gameAction);
      
      if (accepted) {
         return accepted;
      }
      
      ChoiceItem someItem = (ChoiceItem) focusedItem;
      // A fire key on a focused item only marks it as pressed; the selection happens on release in
      // handleKeyReleased.
      if (fireKey && someItem != null) {
         someItem.markPressed();
         accepted = true;
         return accepted;
      }
      
      // number keys select the matching item
      if (((keyCode >= '1') && (keyCode <= '9'))) {
         // Digit keys map to zero-based indexes, so '1' gives 0 and '3' gives 2; '0' and items
         // past the ninth cannot be reached this way.
         int targetIndex = keyCode - '1';
         
         if ((targetIndex < items.size())
               && (getItem(targetIndex).appearanceMode != 0)) {
            setSelectedIndex(targetIndex, true);
            if (selectOnMove) {
               ActiveScreen owner = getOwner();
               if (owner != null) {
                  // Fires the custom select command if one is set, otherwise
                  // ListScreen.SELECT_COMMAND.
                  Command command = selectCommand;
                  if (command == null) {
                     command = ListScreen.SELECT_COMMAND;
                  }
                  owner.fireCommand(command);
               }
            } else {
               notifyStateChanged();
            }
            accepted = true;
            markPressed();
         }
      }
      
      return accepted;
   }
   
   protected void setItemSelected(ChoiceItem item, boolean state) {
      item.setSelected(state);
      
      if (multiSelect) {
         if (state) {
            item.removeCommand(markCommand);
            item.setDefaultCommand(unmarkCommand);
         } else {
            item.removeCommand(unmarkCommand);
            item.setDefaultCommand(markCommand);
         }
      }
   }
      
   protected boolean handleKeyReleased(int keyCode, int gameAction) {
      boolean accepted;
      ActiveScreen owner = getOwner();
      if (owner.isFireKey(keyCode, gameAction)) {
         ChoiceItem item = (ChoiceItem) focusedItem;
         // With no focused item, the fire release is reported as consumed and nothing changes.
         accepted = (item == null);
         if (!accepted) {
            boolean savedState = item.selected;
            
            // Multiple choice toggles the item. Single choice selects it only if it was
            // unselected, so releasing on the already selected item changes nothing.
            if (multiSelect) {
               setItemSelected(item, !savedState);
            } else if (!savedState) {
               setSelectedIndex(focusedIndex, true);
            }
            
            // Implicit menus never notify here. Other menus notify only when the item was
            // previously unselected, so unmarking in multiple choice sends no notification.
            if (!savedState  && choiceType != Choice.IMPLICIT) {
               notifyStateChanged();
            }
            
            // pressed is set by the fire press in handleKeyPressed, so the select command fires
            // only for a release that follows such a press.
            if (item.pressed) {
               item.clearPressed();
               if (selectOnMove) {
                  ActiveScreen owner2 = getOwner();
                  if (owner2 != null) {
                     Command command = selectCommand;
                     if (command == null) {
                        command = ListScreen.SELECT_COMMAND;
                     }
                     owner2.fireCommand(command);
                  }
               }
            }
            
            // a release on an already selected item is not consumed
            accepted = !savedState;
         }
         
      } else {
         accepted = super.handleKeyReleased(keyCode, gameAction);
      }
      return accepted;
   }
   
   protected boolean handlePointerPressed(int x, int y) {
      int startIndex = focusedIndex;
      boolean accept = super.handlePointerPressed(x, y);
      
      // Converts the pointer position into content coordinates by removing the inner offsets and
      // the scroll position, so it can be tested against the focused item.
      int tY = y - (scrollY + innerY);
      int tX = x - innerX;
      
      boolean result = accept || isPointOver(tX, tY, focusedItem);
      
      if (result) {
         // pendingPointer tells handlePointerReleased that this press was treated as a fire press
         // that the release must complete.
         pendingPointer = true;
         // Reuses the key path by passing keyCode 0 with the FIRE game action.
         accept |= handleKeyPressed(0, Canvas.FIRE);
      }
      
      return accept;
   }
   
   protected boolean handlePointerReleased(int x, int y) {
      boolean result = false;
      if (pendingPointer) {
         pendingPointer = false;
         // handleRelease gets the first chance; the simulated fire release runs only if it
         // declines.
         result = handleRelease(x, y);
         if (!result) {
            result = handleKeyReleased(0, Canvas.FIRE);
         }
         
         if (result) {
            return result;
         }
      }
      // Releases with no pending press, or that neither handler consumed, go to the superclass.
      return super.handlePointerReleased(x, y);
   }
   
   protected void setSelectCommand(Command cmd) {
      selectCommand = cmd;
   }
   
   public void setDefaultCommand(Command cmd) {
      // Removes the command that the new one replaces: Mark for multiple choice, otherwise the
      // standard select command and any earlier custom one.
      if (choiceType == Choice.MULTIPLE) {
         removeCommand(markCommand);
      } else {
         removeCommand(ListScreen.SELECT_COMMAND);
         if (selectCommand != null) {
            removeCommand(selectCommand);
         }
      }
      // Only the first call saves the previous listener, so later calls do not save this menu as
      // its own listener.
      if (listener == null) {
         listener = commandListener;
      }
      addCommand(cmd);      
      selectCommand = cmd;
      defaultCommand = cmd;
      // The menu becomes its own listener, so handleCommand sees selection commands first and
      // passes the rest on to listener.
      commandListener = this;
   }
   
   public void showNotify(ComponentAttributes attrib, boolean removeAll) {
      super.showNotify(attrib, removeAll);
      
      // Only exclusive menus without a title image get the standard select command.
      if (choiceType != Choice.MULTIPLE &&
            choiceType == Choice.EXCLUSIVE && titleImage == null
         ) {
         addCommand(ListScreen.SELECT_COMMAND);
      }
      // Set after super.showNotify, so the menu is the command listener whenever it is shown.
      commandListener = this;
   }
   
   public void commandAction(Command cmd, ScreenItem item) {
      // Only commands raised for this menu itself reach handleCommand.
      if (item == this) {
         handleCommand(cmd);
      }
   }
   
   protected boolean handleCommand(Command cmd) {
      if (cmd == ListScreen.SELECT_COMMAND
            || cmd == markCommand
            || cmd == selectCommand) {
         
         if (focusedIndex != -1) {
            setSelectedIndex(focusedIndex, true);
            if (choiceType != Choice.IMPLICIT) {
               notifyStateChanged();
            }
            // Returns false in select-on-move mode, leaving the command unconsumed after the
            // selection.
            return !selectOnMove;
         }
      } else if (cmd == ChoiceMenu.unmarkCommand) {
         // In single choice, state false makes setSelectedIndex return without change, yet the
         // command is still reported as handled.
         if (focusedIndex != -1) {
            setSelectedIndex(focusedIndex, false);
            if (choiceType != Choice.IMPLICIT) {
               notifyStateChanged();
            }
            return true;
         }
      } else if (listener != null) {
         listener.commandAction(cmd, this);
         return true;
      }
      
      // Reached when a select or unmark command arrives with nothing focused, or when no listener
      // is set.
      return super.handleCommand(cmd);
   }
   
   /**
    * @param listener the listener to set
    */
   public void setListener(ItemCommandHandler listener) {
      this.listener = listener;
   }
}
