package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Records are typed fields written in schema order, with no names or counts stored. Reading
 * depends on the same schema that was used for writing.
 */
public class RecordCodec {
    /**
     * Shared instances returned for type 1, so boolean reads allocate no new Boolean.
     */
    public static Boolean TRUE = new Boolean(true);
    public static Boolean FALSE = new Boolean(false);

    /**
     * These buffers and streams are reused across calls, which is why the public read and write
     * methods are synchronized.
     */
    private ReusableByteStream inputBuffer;
    private ByteArrayOutputStream outputBuffer;
    private RecordStore store;
    private byte[] recordBytes;

    private DataInputStream reader;
    private DataOutputStream writer;

    private RecordSchema schema;

    /**
     * Create a new <code>RecordCodec</code>.
     *
     * @param source The <code>RecordStore</code> to read/write records from.
     */
    public RecordCodec(final RecordStore source) {
        // The schema is expected at record id 1.
        this(source, 1);
    }

    /**
     * Create a new <code>RecordCodec</code>.
     *
     * @param source The <code>RecordStore</code> to read/write records from.
     * @param schemaId The ID of a record in the specified
     *      <code>RecordStore</code> containing a schema.
     */
    public RecordCodec(final RecordStore source, final int schemaId) {
        // The schema is read here, so that record must exist before a codec is created.
        this(source, readSchema(source, schemaId));        
    }

    /**
     * Create a new <code>RecordCodec</code>.
     *
     * @param source The <code>RecordStore</code> to read/write records from.
     * @param schema The <code>RecordSchema</code> to read/write.
     */
    public RecordCodec(final RecordStore source, final RecordSchema schema) {
        this.store = source;
        this.schema = schema;                
    }
    
    /**
     * Add a new record to the <code>RecordStore</code>.
     *
     * @param values The fields of the new record.
     *
     * @return The record ID of the new record.
     *
     * @throws RecordStoreException if a record store error occurs.
     * @throws IOException if an encoding error occurs.
     */
    public synchronized int addRecord(final Object[] values) throws RecordStoreException, IOException {
        // serialize the record
        writeFields(values);

        // write the record to the RS
        final byte[] serialized = outputBuffer.toByteArray();        
        // The whole array from toByteArray is stored, so its length must equal the bytes written
        // for this record.
        return store.addRecord(serialized, 0, serialized.length);        
    }

    /**
     * Load a record schema from a <code>RecordStore</code>.
     *
     * @param source The <code>RecordStore</code> to read the schema from.
     * @param schemaId The record ID of the schema to read.
     *
     * @return The loaded <code>RecordSchema</code>.
     */
    private static RecordSchema readSchema(final RecordStore source, final int schemaId) {
        final RecordSchema schema = new RecordSchema();
        schema.loadFrom(source, schemaId);
        return schema;
    }

    /**
     * Ensure that the r/w buffer is large enough for data of the
     * specified length.
     *
     * <p>This method reuses the existing buffer if it is already large
     * enough, or allocates a new one if it is not.</p>
     *
     * @param length The desired buffer length.
     */
    private void ensureBuffer(int length) {
        // check the existing read buffer
        if ((recordBytes == null) || (recordBytes.length < length)) {
            // The buffer only grows. Leftover bytes past a shorter record are never read, because
            // reading stops after schema.size() fields.
            recordBytes = new byte[length];
        }

        // ensure input stream access to the buffer
        if (inputBuffer == null) {
            inputBuffer = new ReusableByteStream(recordBytes);
            reader = new DataInputStream(inputBuffer);
        } else
            inputBuffer.setBuffer(recordBytes);
    }

    /**
     * Reset the <code>RecordCodec</code> core output stream.
     */
    private void resetWriter() {
        // The writer is created once. Later calls reset its stream so each record starts empty.
        if (outputBuffer == null) {
            outputBuffer = new ByteArrayOutputStream();
            writer = new DataOutputStream(outputBuffer);
        } else
            outputBuffer.reset();
    }

    /**
     * Read a field value of the given type.
     *
     * <p>Type codes: 1 boolean, 2 byte, 3 char, 4 short, 5 int, 6 long,
     * 7 string.</p>
     *
     * @throws IOException if a read error occurs.
     */
    private Object readValue(final int fieldType) throws IOException {
        switch (fieldType) {
            case 1:
                return (reader.readBoolean()) ? TRUE : FALSE;             

            case 3:
                return new Character(reader.readChar());               

            case 2:
                return new Byte(reader.readByte());                

            case 4:
                return new Short(reader.readShort());               

            case 5:
                return new Integer(reader.readInt());

            case 6:
                return new Long(reader.readLong());                

            case 7:                    
                // read a String flag value
                if (reader.readByte() == 1) {
                    return reader.readUTF();
                } else
                    return null;                
        }

        // An unknown type code consumes no bytes and yields null. This matches writeValue, which
        // writes nothing for such a code, so later fields stay aligned.
        return null;
    }

    /**
     * Read the contents of a record.
     *
     * @param recordId The ID of the record to read.
     *
     * @return An array of field values, in order.
     *
     * @throws RecordStoreException if a record store error occurs.
     * @throws IOException if a serialization error occurs.
     */
    public synchronized Object[] readRecord(final int recordId) throws RecordStoreException, IOException {
        // create an input stream for the record
        final int length = store.getRecordSize(recordId);
        // Must precede getRecord, which copies into recordBytes at offset 0 and fails if the array
        // is too short.
        ensureBuffer(length);
        store.getRecord(recordId, recordBytes, 0);

        // read all the fields
        final int count = schema.size();
        final Object[] fields = new Object[count];
        for (int i = 0; i < count; i++) {
            fields[i] = readValue(schema.getType(i));
        }
        
        return fields;
    }

    /**
     * Convert a value to a <code>boolean</code>.
     *
     * @param value The value to convert.
     *
     * @return The <code>boolean</code> value of <code>value</code>.
     */
    public static boolean toBoolean(final Object value) {
        if (value instanceof Boolean) {
            return (Boolean)value;
        }

        if (value != null) {
            final String text = value.toString().trim();
            if (text.equals("true"))
                return true;
            if (text.equals("false"))
                return false;
            // Text other than "true"/"false" is parsed as an int, and non-zero means true. toInt
            // does not trim, so "2" gives true but " 2" gives false.
            return toInt(value) != 0;
        }

        return false;
    }

    public static char toChar(final Object value) {
        if (value instanceof Character)
            return (Character)value;

        if (value != null) {
            final String text = value.toString(); 
            if (text.length() > 0)
                return text.charAt(0);
        }

        // null or empty text gives '\0'.
        return '\0';
    }

    public static int toInt(final Object value) {
        if (value instanceof Integer)
            return (Integer)value;

        if (value instanceof Boolean)
            return ((Boolean)value).booleanValue() ? 1 : 0;

        if (value instanceof Byte)
            return ((Byte)value).byteValue();

        if (value instanceof Character)
            return ((Character)value).charValue();

        if (value instanceof Short)
            return ((Short)value).shortValue();

        // Narrowing keeps the low 32 bits, e.g. 4294967297L becomes 1.
        if (value instanceof Long)
            return (int)((Long)value).longValue();

        int result = 0;
        if (value != null) {
            try {
                // Text that does not parse yields 0, and so does null.
                result = Integer.parseInt(value.toString());
            }
            catch (final NumberFormatException ex) {
                // just ignore...
            }
        }

        return result;
    }

    public static long toLong(final Object value) {
        if (value instanceof Integer)
            return (Integer)value;

        if (value instanceof Boolean)
            return ((Boolean)value).booleanValue() ? 1 : 0;

        if (value instanceof Byte)
            return ((Byte)value).byteValue();

        if (value instanceof Character)
            return ((Character)value).charValue();

        if (value instanceof Short)
            return ((Short)value).shortValue();

        if (value instanceof Long)
            return (Long)value;

        long result = 0;
        if (value != null) {
            try {
                result = Long.parseLong(value.toString());
            }
            catch (final NumberFormatException ex) {
                // just ignore...
            }
        }

        return result;
    }

    /**
     * Write a field value of the given type.
     *
     * @param fieldType The type code of the field.
     * @param value The value to write.
     *
     * @throws IOException if a write error occurs.
     */
    private void writeValue(final int fieldType, final Object value) throws IOException {
        switch (fieldType) {
            case 1:
                writer.writeBoolean(toBoolean(value));
                break;

            case 3:
                writer.writeChar(toChar(value));
                break;

            case 2:
                // Only the low 8 bits are written, e.g. 300 is stored as 44.
                writer.write((byte)toInt(value));
                break;

            case 4:
                // Only the low 16 bits are written, e.g. 70000 is stored as 4464.
                writer.writeShort((short)toInt(value));
                break;

            case 5:
                writer.writeInt(toInt(value));
                break;

            case 6:
                writer.writeLong(toLong(value));
                break;

            case 7:
                // write a String flag value
                if (value != null) {
                    final String text = value.toString();
                    writer.writeByte(1);
                    writer.writeUTF(text);
                } else
                    writer.writeByte(0);

                break;
        }
    }

    /**
     * Update the contents of a record.
     *
     * @param recordId The ID of the record to update.
     * @param values The field values to write.
     *
     * @throws RecordStoreException if a record store error occurs.
     * @throws IOException if a serialization error occurs.
     */
    public synchronized void updateRecord(final int recordId, final Object[] values) throws RecordStoreException, IOException {
        // serialize the record
        writeFields(values);

        // write to the record store
        final byte[] serialized = outputBuffer.toByteArray();
        // setRecord replaces the whole record under the same id.
        store.setRecord(recordId, serialized, 0, serialized.length);
    }

    /**
     * Write a set of fields to the core output stream.
     */
    private void writeFields(final Object[] values) throws IOException {
        final int count = schema.size();
        // A null or short array pads the missing fields with null, and extra values past the
        // schema are ignored. A null numeric field is written as 0, a boolean as false, and a char
        // as '\0'.
        final int valuesCount = (values != null) ? values.length : 0;               

        // The reset keeps the previous record's bytes out of this one.
        resetWriter();

        for (int i = 0; i < count; i++) {
            writeValue(schema.getType(i), (i < valuesCount) ? values[i] : null);
        }
    }
}
