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
 * Account store record management
 */
public class RmsAccountStore implements AccountStore {

    /**
     * Accounts live in this store, handled by addAccount, removeAccount, getAccounts and
     * clearAccounts; destStoreName is handled by the Dest methods.
     */
    public final String accountStoreName = "MBC-ACC";
    public final String destStoreName = "MBC-Dest-ACC";

    /**
     * Cap for each store. Once a store is full, adding drops the oldest entry (lowest record id)
     * and adds the new one.
     */
    public final int maxRecords = 5;

    public void addAccount(String item) {
        RecordStore rs = null;

        // An item already present is not added again. Equality is the exact string match done by
        // compareRecord.
        if (containsAccount(item)) {
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream daos = new DataOutputStream(baos);

        try {

            rs = RmsStoreRegistry.openStore(accountStoreName);

            if (rs.getNumRecords() < maxRecords) {
                daos.writeUTF(item);
                // get byte array
                byte[] data = baos.toByteArray();
                // add record
                rs.addRecord(data, 0, data.length);
            } else {
                // after a removal the ids are not 1..5, so the oldest is dropped by its id
                dropOldest(rs);
                daos.writeUTF(item);
                // get byte array
                byte[] data = baos.toByteArray();
                rs.addRecord(data, 0, data.length);
            }

        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } catch (IOException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
    }

    public void removeAccount(String item) {
        RecordStore rs = null;

        try {
            rs = RmsStoreRegistry.openStore(accountStoreName);

            RecordEnumeration re = rs.enumerateRecords(null, null, false);

            // With one record left, and it the item, the whole store is deleted rather than the
            // record. It is closed first so the delete is not refused while the store is open.
            if (re.numRecords() == 1 && compareRecord(item, re.nextRecord()) == 0) {
                RmsStoreRegistry.closeStore(rs);
                RecordStore.deleteRecordStore(accountStoreName);
                return;
            }

            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                // Only the first matching record is removed; the walk stops there.
                if (compareRecord(item, rs.getRecord(id)) == 0) {
                    rs.deleteRecord(id);
                    return;
                }
            }

        } catch (RecordStoreNotFoundException ignore) {
        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
    }

    /**
     * Entries come back in enumeration order. With no comparator, RecordStore does not promise
     * insertion order.
     */
    public ObjectList getAccounts() {
        RecordStore rs = null;
        ObjectList result = new ObjectList();
        try {
            rs = RmsStoreRegistry.openStore(accountStoreName);
            RecordEnumeration re = rs.enumerateRecords(null, null, false);

            if (re != null) {
                while (re.hasNextElement()) {
                    ByteArrayInputStream bais = new ByteArrayInputStream(re.nextRecord());
                    DataInputStream dais = new DataInputStream(bais);
                    result.add(dais.readUTF());
                }
            }

        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } catch (IOException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
        return result;
    }

    /**
     * Deletes the whole account store. A store that does not exist counts as already cleared.
     */
    public void clearAccounts() {
        try {
            RecordStore.deleteRecordStore(accountStoreName);
        }
        catch (RecordStoreNotFoundException ignore) {
        }
        catch (RecordStoreException e) {
            throw new StoreException(e);
        }
    }

    /**
     * Same as addAccount, but for the destination store: duplicates are skipped and the oldest
     * entry is dropped at maxRecords.
     */
    public void addDestAccount(String item) {
        RecordStore rs = null;

        if (containsDestAccount(item)) {
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream daos = new DataOutputStream(baos);

        try {

            rs = RmsStoreRegistry.openStore(destStoreName);

            if (rs.getNumRecords() < maxRecords)  {
                daos.writeUTF(item);
                // get byte array
                byte[] data = baos.toByteArray();
                // add record
                rs.addRecord(data, 0, data.length);
            } else {
                dropOldest(rs);
                daos.writeUTF(item);
                // get byte array
                byte[] data = baos.toByteArray();
                rs.addRecord(data, 0, data.length);
            }

        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } catch (IOException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
    }

    // deletes the record with the lowest id, the oldest entry
    private void dropOldest(RecordStore rs) throws RecordStoreException {
        RecordEnumeration re = rs.enumerateRecords(null, null, false);
        int oldest = Integer.MAX_VALUE;
        while (re.hasNextElement()) {
            oldest = Math.min(oldest, re.nextRecordId());
        }
        rs.deleteRecord(oldest);
    }

    private boolean containsDestAccount(String item) {
        RecordStore rs = null;
        try {
            rs = RmsStoreRegistry.openStore(destStoreName);

            RecordEnumeration re = rs.enumerateRecords(null, null, false);

            while (re.hasNextElement()) {
                if (compareRecord(item, re.nextRecord()) == 0) {
                    return true;
                }
            }
            return false;
        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
    }

    /**
     * Same as removeAccount, but for the destination store; a single remaining record that matches
     * deletes the store.
     */
    public void removeDestAccount(String item) {
        RecordStore rs = null;

        try {
            rs = RmsStoreRegistry.openStore(destStoreName);

            RecordEnumeration re = rs.enumerateRecords(null, null, false);

            if (re.numRecords() == 1 && compareRecord(item, re.nextRecord()) == 0) {
                RmsStoreRegistry.closeStore(rs);
                RecordStore.deleteRecordStore(destStoreName);
                return;
            }

            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                if (compareRecord(item, rs.getRecord(id)) == 0) {
                    rs.deleteRecord(id);
                    return;
                }
            }

        } catch (RecordStoreNotFoundException ignore) {
        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
    }

    private boolean containsAccount(String item) {
        RecordStore rs = null;
        try {
            rs = RmsStoreRegistry.openStore(accountStoreName);

            RecordEnumeration re = rs.enumerateRecords(null, null, false);

            while (re.hasNextElement()) {
                if (compareRecord(item, re.nextRecord()) == 0) {
                    return true;
                }
            }


            return false;
        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
    }

    /**
     * Each record is expected to hold one writeUTF string, as addAccount and addDestAccount write
     * it. A result of 0 means the strings are equal.
     */
    public int compareRecord(String item, byte[] b) {
        ByteArrayInputStream bais = new ByteArrayInputStream(b);
        DataInputStream dais = new DataInputStream(bais);
        String s = null;
        try {
            s = dais.readUTF();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return item.compareTo(s);
    }

    /**
     * Drops the whole destination store. A missing store is not an error.
     */
    public void clearDestAccounts() {
        try {
            RecordStore.deleteRecordStore(destStoreName);
        }
        catch (RecordStoreNotFoundException ignore) {
        }
        catch (RecordStoreException e) {
            throw new StoreException(e);
        }
    }

    /**
     * Reads every destination entry, like getAccounts does for accounts.
     */
    public ObjectList getDestAccounts() {
        RecordStore rs = null;
        ObjectList result = new ObjectList();
        try {
            rs = RmsStoreRegistry.openStore(destStoreName);
            RecordEnumeration re = rs.enumerateRecords(null, null, false);

            if (re != null) {
                while (re.hasNextElement()) {
                    ByteArrayInputStream bais = new ByteArrayInputStream(re.nextRecord());
                    DataInputStream dais = new DataInputStream(bais);
                    result.add(dais.readUTF());
                }
            }

        } catch (RecordStoreException e) {
            throw new StoreException(e);
        } catch (IOException e) {
            throw new StoreException(e);
        } finally {
            RmsStoreRegistry.closeStore(rs);
        }
        return result;
    }
}
