package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * イメージを保持し、配置位置またはタイル表示の設定に従って描画する。
 *
 */
public abstract class ColorSchema {

	public abstract int getColor(int which);

	/**
	 * 管理しているイメージを取得する。
	 */
	public abstract Image getImage();

	/**
	 * このオブジェクトが持つイメージの位置を取得する。
	 */
	public abstract int getAlignment();

	/**
	 * Whether the image is tiled over the clip region instead of being aligned.
	 */
	public abstract boolean isTiled();

	/**
	 * Whether the area is enabled; a disabled area is filled with a light color.
	 */
	public abstract boolean isEnabled();

	/**
	 * 処理のエントリ。オブジェクトが保持しているイメージの設定に従って描画する。
	 *
	 * @param painter
	 * @param clip whether the image is drawn
	 */
	public void paint(Graphics painter, boolean clip) {

		// paint does not work without a graphics object
		if (painter == null) {
			throw new IllegalArgumentException("Graphics parameter cannot be null");
		}
		// The current color is saved so the disabled fill does not change it for later drawing. It
		// is restored at the end.
		int color = painter.getColor();
		int clipX = painter.getClipX();
		int clipY = painter.getClipY();
		int clipWidth = painter.getClipWidth();
		int clipHeight = painter.getClipHeight();

		// if it is disabled, fill with a light color
		if (!isEnabled()) {
			// Only the clip area is filled.
			painter.setColor(0xccccff);
			painter.fillRect(clipX, clipY, clipWidth, clipHeight);
		}

		// if the image is not null and is visible
		Image iconImage = getImage();
		// The clip flag only controls whether the image is drawn. The disabled fill above is done
		// either way.
		if ((iconImage != null) && clip) {
			int positionX = 0;
			int positionY = 0;
			// if the image should remain as it is
			if (!isTiled()) {
				int alignment = getAlignment();
				positionX = clipX;
				positionY = clipY;
				// HCENTER is checked after RIGHT, and VCENTER after BOTTOM, so center wins.
				// Example: HCENTER|VCENTER in a 100x60 clip at (10, 20) anchors at (60, 50).
				positionX = (alignment & Graphics.RIGHT) > 0 ? clipX + clipWidth : clipX;
				positionX = (alignment & Graphics.HCENTER) > 0 ? clipX + clipWidth / 2 : positionX;
				positionY = (alignment & Graphics.BOTTOM) > 0 ? clipY + clipHeight : clipY;
				positionY = (alignment & Graphics.VCENTER) > 0 ? clipY + clipHeight / 2 : positionY;

				painter.drawImage(iconImage, positionX, positionY, alignment);
				// otherwise, the image must be tiled in the region
			} else {
				int imageWidth = iconImage.getWidth();
				int imageHeight = iconImage.getHeight();
				int x = clipWidth / imageWidth;
				int y = clipHeight / imageHeight;

				// Using <= adds one more column and row, so a partly covered edge still gets a
				// tile. Example: clip 100 wide, image 30 wide: x=3, tiles at clipX + 0, 30, 60, 90.
				for (int a = 0; a <= x; a++) {
					for (int b = 0; b <= y; b++) {

						painter.drawImage(iconImage,
						clipX + (a * imageWidth), clipY + (b * imageHeight),
						Graphics.TOP | Graphics.LEFT);
					}
				}

			}
		}
		painter.setColor(color);
	}
}
