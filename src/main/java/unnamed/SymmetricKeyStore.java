/*
 * Keeps a symmetric key as a record in the RMS record store named by keyStoreName. Each operation
 * opens the store through RmsStoreRegistry and closes it in a finally block, and
 * RecordStoreException is rethrown wrapped in StoreException. getKeyBytes returns the first record
 * the enumeration yields, or null when there is none; setKey adds a new record without removing
 * older ones, and deleteKey removes the whole store.
 */
package unnamed;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class SymmetricKeyStore implements KeyStore
{
    public final String keyStoreName = "MBSymmetricKey";

    public SymmetricKeyStore()
    {
    }

    private boolean hasRecords() throws RecordStoreException
    {
        RecordStore recordStore = null;
        try
        {
            recordStore = RmsStoreRegistry.openStore(keyStoreName);
            // Any record at all counts as a key; no particular record id is checked.
            return recordStore.getNumRecords() > 0;
        } finally
        {
            RmsStoreRegistry.closeStore(recordStore);
        }
    }

    // true once the store holds a key record
    public boolean hasKey() throws StoreException
    {
        try
        {
            return hasRecords();
        }
        catch (RecordStoreException e)
        {
            throw new StoreException(e);
        }
    }

    public byte[] getKeyBytes() throws StoreException
    {
        byte[] key = null;
        RecordStore recordStore = null;
        try
        {
            recordStore = RmsStoreRegistry.openStore(keyStoreName);
            // With no filter or comparator RMS defines no order, so this read is predictable only
            // while the store holds a single record.
            RecordEnumeration enu = recordStore.enumerateRecords(null, null, false);
            if (enu.hasNextElement())
            {
                key = recordStore.getRecord(enu.nextRecordId());
            }
        } catch (RecordStoreException ex)
        {
            throw new StoreException(ex);
        } finally
        {
            RmsStoreRegistry.closeStore(recordStore);
        }
        return key;
    }

    public void setKey(final byte[] key) throws StoreException
    {
        RecordStore rs = null;
        try
        {
            rs = RmsStoreRegistry.openStore(keyStoreName);
            rs.addRecord(key, 0, key.length);
        } catch (RecordStoreException ex)
        {
            throw new StoreException(ex);
        } finally
        {
            RmsStoreRegistry.closeStore(rs);
        }
    }

    public void deleteKey() throws StoreException
    {
        try
        {
            // Deleting the store drops every record at once; RMS refuses to delete a store that is
            // still open, so this relies on the other methods having closed it.
            RecordStore.deleteRecordStore(keyStoreName);
        } catch (RecordStoreNotFoundException ex)
        {
            // deleting non-existing key makes deleteKey a noop
        } catch (RecordStoreException ex)
        {
            throw new StoreException(ex);
        }
    }
}
