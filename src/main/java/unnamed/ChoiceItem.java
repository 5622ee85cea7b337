package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A choice item is a radio-button or checkbox item (two styles of radio-buttons are provided,
 * and a square style radio-button can be treated as an alternative for a checkbox).
 */
public class ChoiceItem extends IconItem
{
	/**
	 * Shared by all instances and drawn once, on first use; later items reuse the first images
	 * made.
	 */
	private static Image radioOnImage;
	private static Image radioOffImage;
	private static Image checkedImage;
	private static Image uncheckedImage;

	private int type;
	private boolean squareStyle;
	public boolean hasIcon;
	private int topInset;
	private int leftInset;
	private int color;
	private boolean noOffImage;
	private boolean noOnImage;
	private int iconOffsetY;
	private Image currentImage;
	private Image offImage;
	private Image onImage;
	public boolean selected;

	/**
	 * Initialises a choice item.
	 * @param text 	Item's displayed text.
	 * @param img 	Icon image of the item.
	 * @param t 	The choice type: EXCLUSIVE for a round icon, MULTIPLE for a square icon.
	 * @param style Style of the item.
	 */
	public ChoiceItem(String text, Image img, int t, ComponentAttributes style)
	{
		super(text, img, style);
		this.type = t;
		// Only types 1 (round) and 2 (square) get an icon; any other type lays out and paints as a
		// plain IconItem.
		hasIcon = (type == Choice.EXCLUSIVE) || (type == Choice.MULTIPLE);
		squareStyle = type == Choice.MULTIPLE;
		appearanceMode = 3;
	}
	
	/**
	 * Lays out the item, leaving room for the icon on the left.
	 * @param firstLineWidth
	 * @param lineWidth
	 */
	protected void layoutContent(int firstLineWidth, int lineWidth)
	{
		// Without an icon, layout is left entirely to IconItem.
		if(!hasIcon)
		{
			super.layoutContent(firstLineWidth, lineWidth);
			return;
		}
		
		if(onImage == null && !noOnImage)
		{
			onImage = createOnImage();
		}
		
		if(offImage == null && !noOffImage)
		{
			offImage = createOffImage();
		}
		
		// The icon column is as wide as the wider of the two images, plus insetLeft, e.g. 12 + 2 =
		// 14. Text starts that far to the right.
		int w = onImage == null ? 0 : onImage.getWidth();
		
		// Once noOffImage is false, offImage was created just above, so it is non-null here.
		if(!noOffImage && offImage.getWidth() > w)
		{
			w = offImage.getWidth();
		}
		
		w += insetLeft;
		leftInset = w;
		int h = onImage == null ? 0 : onImage.getHeight();
		
		if(!noOffImage && offImage.getHeight() > h)
		{
			h = offImage.getHeight();
		}

		super.layoutContent(firstLineWidth - w, lineWidth - w);
		
		contentWidth += w;
		
		// Icon taller than the content: the text is moved down. Bit 0x10 puts it at the top, 0x20
		// at the bottom, otherwise it is centred, e.g. icon 12 and text 8 gives topInset 2. The
		// item then takes the icon height.
		if(contentHeight < h)
		{
			iconOffsetY = 0;
			if((layoutFlags & 0x10) == 0x10)
			{
				topInset = 0;
			}
			else if((layoutFlags & 0x20) == 0x20)
			{
				topInset = h - contentHeight;
			}
			else
			{
				topInset = (h - contentHeight)/2;
			}

			contentHeight = h;
		}
		else
		{
			// Content at least as tall as the icon: the icon is moved instead, e.g. content 20 and
			// icon 12 gives iconOffsetY 4 when centred.
			if((layoutFlags & 0x10) == 0x10)
			{
				iconOffsetY = 0;
			}
			else if((layoutFlags & 0x20) == 0x20)
			{
				iconOffsetY = contentHeight - h;
			}
			else
			{
				iconOffsetY = (contentHeight - h)/2;
			}
			
			topInset = 0;
		}
		
		// Chosen after layout because the images may not exist before it.
		if(selected)
		{
			currentImage = onImage;
		}
		else
		{
			currentImage = offImage;
		}
	}
	
	/**
	 * @return the icon shown when the item is selected
	 */
	private Image createOnImage()
	{
		if(squareStyle)
		{
			if(checkedImage == null)
			{
				checkedImage = Image.createImage(12,12);
				Graphics g = checkedImage.getGraphics();
				// 12x12 square border with a cross
				g.setColor(color);
				
				g.drawRect(0,0,11,11);
				g.drawRect(1,1,9,9);
				g.drawLine(0,0,11,11);					
				g.drawLine(11,0,0,11);					
			}
			
			return checkedImage;
		}
		else
		{
			if(radioOnImage == null)
			{
				// 11x11 filled with color, a white circle
				// and a smaller circle filled with color
				radioOnImage = Image.createImage(11,11);
				Graphics g = radioOnImage.getGraphics();
				g.setColor(color);
				g.fillRect(0,0,12,12);
				g.setColor(0xFFFFFF);
				g.fillArc(1,1,9,9,0,360);
				g.setColor(color);
				g.fillArc(3,3,5,5,0,360);					
			}
			
			return radioOnImage;
		}
	}
	
	/**
	 * @return the icon shown when the item is not selected
	 */
	private Image createOffImage()
	{
		if(squareStyle)
		{
			if(uncheckedImage == null)
			{
				// 12x12 square border
				uncheckedImage = Image.createImage(12,12);
				Graphics g = uncheckedImage.getGraphics();					
				g.setColor(color);
				g.drawRect(0,0,11,11);
				g.drawRect(1,1,9,9);					
			}
			
			return uncheckedImage;
		}
		else
		{
			if(radioOffImage == null)
			{
				// 11x11 filled with color and a white circle
				radioOffImage = Image.createImage(11,11);
				Graphics g = radioOffImage.getGraphics();
				g.setColor(color);
				g.fillRect(0,0,12,12);
				g.setColor(0xFFFFFF);
				g.fillArc(1,1,9,9,0,360);
			}
			
			return radioOffImage;
		}		
	}	
	
	/**
	 * The icon is drawn at the left edge, then x and clipLeft shift past the icon column and y moves
	 * down by topInset for the text.
	 */
	public void paint(int x, int y, int clipLeft, int clipRight, Graphics g)
	{
		if(hasIcon)
		{
			if(currentImage != null)
			{
				g.drawImage(currentImage, x, y + iconOffsetY, Graphics.TOP | Graphics.LEFT);
			}
			
			x += leftInset;
			clipLeft += leftInset;
			y += topInset;
		}
		
		super.paint(x, y, clipLeft, clipRight, g);
	}

	public void applyStyle(ComponentAttributes style)
	{
		super.applyStyle(style);
		if(hasIcon)
		{
			ComponentAttributes parentStyle = null;
			
			if(parent != null)
			{
				parentStyle = parent.style;
			}
		}
	}
	
	/**
	 * Before the first layout both images are still null, so no icon is painted until
	 * layoutContent runs.
	 */
	public void setSelected(boolean b)
	{
		selected = b;
		
		if(selected)
		{
			currentImage = onImage;
		}
		else
		{
			currentImage = offImage;
		}
	}
}
