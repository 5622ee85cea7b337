/*
 * Persists a Tariff as text in an RMS record store named by the caller. save deletes the store and
 * writes one record; load reads the first record back and splits it. Both open the store through
 * RmsStoreRegistry and close it in finally. RMS errors reach callers as StoreException.
 */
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
 * Keeps one Tariff per record store as a single UTF record of the form "id amount".
 */
public class RmsTariffStore
        implements TariffStore {

    public Tariff load(String storeName) {
        RecordStore rs = null;
        String record = null;
        try {
            rs = RmsStoreRegistry.openStore(storeName);

            // Only the first enumerated record is read; any further records are ignored.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);

            if (re.hasNextElement()) {
                byte[] b = re.nextRecord();

                ByteArrayInputStream bytes = new ByteArrayInputStream(b);
                DataInputStream input = new DataInputStream(bytes);
                record = input.readUTF();
            }
        } catch (IOException ioe) {
            throw new StoreException(ioe);
        } catch (RecordStoreException rse) {
            throw new StoreException(rse);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }

        // the record holds the id and the amount separated by a space
        DelimitedTokens tok = new DelimitedTokens(record, " ");
        Tariff tariff = new Tariff();
        // The first token becomes the id and the second the amount. Missing tokens leave those
        // Tariff fields unset, and extra tokens are ignored.
        if (tok.hasMoreTokens()) {
            tariff.setId(tok.nextToken().trim());
        }
        if (tok.hasMoreTokens()) {
            tariff.setAmount(tok.nextToken().trim());
        }
        return tariff;
    }

    public void save(Tariff tariff, String storeName) {
        // Id and amount must be non-null. A space inside the id would shift the tokens when the
        // record is read back.
        String record = new StringBuffer().append(tariff.getId().trim()).append(" ").append(tariff.getAmount().trim()).toString();

        // Deleting the whole store first makes the new record its only content. If the write then
        // fails, the store holds no tariff.
        deleteStore(storeName);

        RecordStore rs = null;
        try {
            rs = RmsStoreRegistry.openStore(storeName);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            dataOutputStream.writeUTF(record);

            byte[] rec = byteArrayOutputStream.toByteArray();
            rs.addRecord(rec, 0, rec.length);
        } catch (RecordStoreException rse) {
            throw new StoreException(rse);
        } catch (IOException ioe) {
            // A write IOException is printed and not rethrown, so callers see no error in that
            // case.
            ioe.printStackTrace();
            return;
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
    }

    public void deleteStore(String storeName) {
        try {
            // A missing store is ignored, which lets save run on the very first write.
            RecordStore.deleteRecordStore(storeName);
        } catch (RecordStoreNotFoundException ignored) {
        } catch (RecordStoreException ignored) {
        }
    }
}
