/*
 * Keeps a short history of balance results in the RMS store TMBC-BALANCES. The first record
 * written to an empty store holds a ten-field schema, and each later record holds one balance
 * encoded by RecordCodec. addItem trims the oldest balance, writes the schema if needed and
 * appends the entry. getList decodes every record except record 1 into BalanceInfo objects whose
 * id is the RMS record id, and removeItem deletes by that same id. Each method opens and closes
 * the store itself, and clear drops the whole store, so the next add starts again with a new
 * schema.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class BalanceStore implements BalanceHistory {

    /**
     * Every method opens this store with create enabled, so reading a store that does not exist
     * creates an empty one.
     */
    public final String storeName = "TMBC-BALANCES";
    /**
     * Limit on total records, schema included, checked before each add, so the store settles at
     * the schema plus five balances.
     */
    public final int    recordLimit = 5;


    public void addItem(BalanceInfo balanceInfo) {
        RecordStore balancesRS = null;

        // Trimming runs in its own open and close cycle before this one. With 6 records (schema
        // plus 5), it deletes one and the add below brings the count back to 6.
        this.trimRecords();
        try {

            balancesRS = RecordStore.openRecordStore(this.storeName, true);

            // In a newly created store the schema goes in first and so gets record id 1, which
            // getList and trimRecords skip.
            if( balancesRS.getNumRecords() == 0) {

                RecordSchema schema = buildSchema();

                schema.writeTo(balancesRS, -1);
            }

            RecordCodec codec = new RecordCodec(balancesRS);

            // The order must match schema field indexes 0 to 9, because getList reads the decoded
            // array back by position.
            Object[] data = new Object[]{
                    balanceInfo.getId(),
                    balanceInfo.getAccountNumber(),
                    balanceInfo.getDate(),
                    balanceInfo.getBalance(),
                    balanceInfo.getDateOne(),
                    balanceInfo.getBalanceOne() ,
                    balanceInfo.getDateTwo(),
                    balanceInfo.getBalanceTwo() ,
                    balanceInfo.getDateThree(),
                    balanceInfo.getBalanceThree()
            };

            codec.addRecord(data);
        } catch (RecordStoreException rse) {
            throw new StoreException("Could not create balanceRS", rse);
        } catch (IOException ioe) {
            throw new StoreException("Error storing field list", ioe);
        } finally {
            RmsStoreRegistry.closeStore(balancesRS);
        }
    }

    public void removeItem(BalanceInfo item) {
        RecordStore balancesRS = null;

        try {
            balancesRS = RecordStore.openRecordStore(this.storeName, true);

            if (balancesRS == null) {
                return;
            }
            if (balancesRS.getNumRecords() == 0) {
                return;
            }

            // The id must be the numeric RMS record id that getList assigned; a null or empty id
            // deletes nothing.
            String id = item.getId();
            if (id == null || id.equals("")) {
                return;
            }

            balancesRS.deleteRecord(Integer.parseInt(id));
        } catch (RecordStoreException rse) {
            throw new StoreException("Could not create balanceRS", rse);
        } finally {
            RmsStoreRegistry.closeStore(balancesRS);
        }
    }

    public ObjectList getList() {

        ObjectList list = new ObjectList();

        RecordStore balancesRS = null;

        RecordEnumeration enumeration = null;

        try {

            balancesRS = RecordStore.openRecordStore(this.storeName, true);

            if (balancesRS == null) {
                return list;
            }
            if (balancesRS.getNumRecords() == 0) {
                return list;
            }

            int records = balancesRS.getNumRecords();

            enumeration = this.enumerate(null, balancesRS);

            Object[] record;

            int k;
            RecordCodec codec = new RecordCodec(balancesRS);

            if (enumeration != null ) {
                while (records > 0 && enumeration.hasNextElement()) {
                    k = enumeration.nextRecordId();

                    // record 1 holds the field schema
                    if (k != 1) {
                        record = codec.readRecord(k);

                        BalanceInfo item = new BalanceInfo();

                        // Stored field 0 is not read back; the id becomes the RMS record id, so
                        // removeItem deletes exactly this record.
                        item.setId(String.valueOf(k));
                        item.setAccountNumber((String) record[1]);
                        item.setDate((String) record[2]);

                        item.setBalance((String) record[3]);
                        item.setDateOne((String) record[4]);
                        item.setBalanceOne((String) record[5]);
                        item.setDateTwo((String) record[6]);
                        item.setBalanceTwo((String) record[7]);
                        item.setDateThree((String) record[8]);
                        item.setBalanceThree((String) record[9]);

                        item.setStatus("1");

                        list.add(item);
                    }

                    records--;
                }
            }
        } catch (RecordStoreException rse) {
            throw new StoreException("Could not create balanceRS", rse);
        } catch(IOException ioe) {
            throw new StoreException("Error storing field list");
        } finally {
            RmsStoreRegistry.closeStore(balancesRS);
            this.closeEnumeration(enumeration);
        }
        return list;

    }

    public void clear() {
        try {
            // This removes the schema record too. A missing store is not an error, so clearing
            // twice is harmless.
            RecordStore.deleteRecordStore( this.storeName );
        } catch (RecordStoreNotFoundException e) {

        }catch (RecordStoreException e) {
            throw new StoreException("delete all Balances",  e);
        }
    }

    private RecordSchema buildSchema() {

        // Ten fields, all with type code 7, named in the same order in which addItem packs its
        // data array.
        RecordSchema schema = new RecordSchema(10 );

        schema.setFieldType(0, (byte) 7);
        schema.setFieldName(0, "ID");
        schema.setFieldType(1, (byte) 7);
        schema.setFieldName(1, "account");
        schema.setFieldType(2, (byte) 7);
        schema.setFieldName(2, "date");
        schema.setFieldType(3, (byte) 7);
        schema.setFieldName(3, "amount");
        schema.setFieldType(4, (byte) 7);
        schema.setFieldName(4, "date1");
        schema.setFieldType(5, (byte) 7);
        schema.setFieldName(5, "gardesh1");
        schema.setFieldType(6, (byte) 7);
        schema.setFieldName(6, "date2");
        schema.setFieldType(7, (byte) 7);
        schema.setFieldName(7, "gardesh2");
        schema.setFieldType(8, (byte) 7);
        schema.setFieldName(8, "date3");
        schema.setFieldType(9, (byte) 7);
        schema.setFieldName(9, "gardesh3");


        return schema;

    }

    private RecordEnumeration enumerate(RecordFilter filter, RecordStore store) throws RecordStoreNotOpenException {
        return store.enumerateRecords(filter, null, false);
    }

    private void closeEnumeration(RecordEnumeration enumeration) {
        if (enumeration != null) {
            enumeration.destroy();
        }
    }

    /**
     * When the store holds more than recordLimit records, deletes the one with the lowest id other
     * than 1; since RMS ids grow with each add, that is the oldest balance. Example: ids 1, 3, 4,
     * 5, 6, 7 give a count of 6, which is more than 5, so id 3 is deleted.
     */
    private void trimRecords() {

        RecordStore balancesRS = null;
        RecordEnumeration enumeration = null;

        try {
            balancesRS = RecordStore.openRecordStore(this.storeName, true);

            if (balancesRS == null) {
                return;
            }
            if (balancesRS.getNumRecords() <= this.recordLimit) {
                return;
            }

            enumeration = this.enumerate(null, balancesRS);

            int record = 0;

            if (enumeration != null) {
                // find the oldest record other than the schema record
                while (enumeration.hasNextElement()) {
                    // Enumeration order is unspecified, so the first non-schema id is only a
                    // starting candidate for the minimum search below.
                    record = enumeration.nextRecordId();
                    if (record != 1) {
                        break;
                    }
                }

                while (enumeration.hasNextElement()) {
                    int nextRecord;
                    nextRecord = enumeration.nextRecordId();
                    if (record > nextRecord && nextRecord != 1) {
                        record = nextRecord;
                    }
                }
                // 0 means the enumeration was empty and 1 means only the schema was seen; neither
                // is deleted.
                if (record != 0 && record != 1) {
                    balancesRS.deleteRecord(record);
                }
            }
        } catch (RecordStoreException rse) {
            throw new StoreException("Could not create balanceRS", rse);
        } finally {
            RmsStoreRegistry.closeStore(balancesRS);
            this.closeEnumeration(enumeration);
        }
    }
}
