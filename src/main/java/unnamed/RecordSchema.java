package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The field list of a record store: a type code (see RecordCodec) and a name per field. Stored as
 * one record: the field count as an int, then each field's type byte and UTF name. The int's first
 * byte is 0, so the record filters never take the schema for a data record.
 */
public class RecordSchema {

    private byte[] types;
    private String[] names;

    /**
     * An empty schema, to be filled by loadFrom.
     */
    public RecordSchema() {
        this(0);
    }

    public RecordSchema(int count) {
        types = new byte[count];
        names = new String[count];
    }

    public void setFieldType(int index, byte type) {
        types[index] = type;
    }

    public void setFieldName(int index, String name) {
        names[index] = name;
    }

    public int getType(int index) {
        return types[index];
    }

    public int size() {
        return types.length;
    }

    /**
     * Reads the schema from the given record. Failures come back as StoreException.
     */
    public void loadFrom(RecordStore store, int recordId) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(recordId)));
            int count = in.readInt();
            types = new byte[count];
            names = new String[count];
            for (int i = 0; i < count; i++) {
                types[i] = in.readByte();
                names[i] = in.readUTF();
            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not read schema", e);
        } catch (IOException e) {
            throw new StoreException("Could not read schema", e);
        }
    }

    /**
     * Writes the schema as a new record when recordId is -1, otherwise over the given record.
     * Returns the record id.
     */
    public int writeTo(RecordStore store, int recordId) throws RecordStoreException, IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(types.length);
        for (int i = 0; i < types.length; i++) {
            out.writeByte(types[i]);
            out.writeUTF(names[i] == null ? "" : names[i]);
        }
        byte[] data = bytes.toByteArray();
        if (recordId == -1) {
            return store.addRecord(data, 0, data.length);
        }
        store.setRecord(recordId, data, 0, data.length);
        return recordId;
    }
}
