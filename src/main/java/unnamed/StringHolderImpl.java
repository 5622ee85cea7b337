package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Keeps the chosen language as one UTF record in its own record store, like PasswordStore keeps
 * the password. Failures surface as StoreException.
 */
public class StringHolderImpl implements StringHolder {

    public final String storeName = "language";

    /**
     * Returns null when nothing is stored.
     */
    public String getValue() {
        RecordStore rs = null;
        try {
            rs = RmsStoreRegistry.openStore(storeName);
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            if (re.hasNextElement()) {
                DataInputStream input = new DataInputStream(new ByteArrayInputStream(re.nextRecord()));
                return input.readUTF();
            }
        } catch (IOException e) {
            throw new StoreException(e);
        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
        return null;
    }

    /**
     * The store is deleted first, so it holds only the new value.
     */
    public void setValue(String value) {
        RecordStore rs = null;
        try {
            RecordStore.deleteRecordStore(storeName);
        } catch (RecordStoreNotFoundException e) {
        } catch (RecordStoreException e) {
            throw new StoreException(e);
        }
        try {
            rs = RmsStoreRegistry.openStore(storeName);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(baos);
            output.writeUTF(value);
            byte[] bytes = baos.toByteArray();
            rs.addRecord(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new StoreException(e);
        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
    }
}
