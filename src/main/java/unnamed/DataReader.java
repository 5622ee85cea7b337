/*
 * Decodes typed values from byte arrays: a subclass calls feed, then readValue once per value in
 * stream order. The first feed builds the stream pair and later feeds only swap its buffer, so
 * readValue needs a prior feed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public abstract class DataReader {
	private ReusableByteStream rdbs;

	private DataInputStream dis;

	protected DataReader() {
	};

	protected void feed(byte[] data) {
		if (rdbs == null) {
			rdbs = new ReusableByteStream(data);
			dis = new DataInputStream(rdbs);
		} else
			rdbs.setBuffer(data);
	}

	protected Object readValue(int type) throws IOException {
		Object value = null;
		// A type code outside 1 to 7 returns null without reading any bytes.
		switch (type) {
		case 1: // boolean
			// Booleans come back as the two shared instances, so they can be compared by identity.
			value = dis.readBoolean() ? TRUE_VALUE : FALSE_VALUE;
			break;

		case 2: // byte
			value = new Byte(dis.readByte());
			break;

		case 3: // char
			value = new Character(dis.readChar());
			break;

		case 4: // short
			value = new Short(dis.readShort());
			break;

		case 5: // int
			value = new Integer(dis.readInt());
			break;

		case 6: // long
			value = new Long(dis.readLong());
			break;

		case 7: // string, preceded by a presence flag
			byte exists = dis.readByte();
			// Only a flag of 1 reads a string; any other flag gives null after consuming just that
			// byte.
			if (exists == 1) {
				value = dis.readUTF();
			}
			break;
		}

		return value;
	}

	public static Boolean TRUE_VALUE = new Boolean(true);

	public static Boolean FALSE_VALUE = new Boolean(false);
}
