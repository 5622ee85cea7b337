/*
 * Keeps a short history of Bill objects in the MIDP record store "TMBC-BILL", creating the store
 * when it is first opened. The first record written to an empty store is a RecordSchema naming
 * nine columns, and every reader skips record id 1 as that schema. Each bill is one record whose
 * nine fields follow the order set in buildFieldList and are read back as Strings. Each method
 * that opens the store closes it in a finally block, along with any enumeration it made. Saving
 * first trims the oldest bill, updateBill inserts when no record matches, and record store
 * failures surface as the unchecked StoreException.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * This class abstracts the record store functionality from the business logic.
 */
public class BillStore implements BillHistory
{
    /**
     * Every open passes true to create the store if needed, so even reading an absent store leaves
     * an empty one behind.
     */
    public final String storeName = "TMBC-BILL";
    /**
     * Compared with getNumRecords, which counts the schema record too: a store holding the schema
     * and five bills (6 records) loses one bill before the next save, so at most five bills plus
     * the schema remain afterwards.
     */
    public final int keepCount = 5;

    private void saveBill(Bill bill) {
        RecordStore billRS = null;
        try {

            // Trimming opens and closes the store on its own before the open below, so the count
            // it checks does not yet include the new bill.
            removeOldestRecord();

            billRS = RecordStore
                    .openRecordStore(storeName,
                            true);

      /* if its new then add the field list */
            if (billRS.getNumRecords() == 0)
            {
                // The schema must be the first record added to a new store, because readers skip
                // record id 1, the id RMS gives a new store's first record.
                RecordSchema schema = buildFieldList();
                schema.writeTo(billRS, -1);
            }

            RecordCodec rc = new RecordCodec(billRS);
            // Positions must match buildFieldList; index 5 holds the bill's type under the field
            // named "service".
            Object[] fields = new Object[9];
            fields[0] = bill.getId();
            fields[1] = bill.getAccountNumber();
            fields[2] = bill.getDate();
            fields[3] = bill.getAmount();
            fields[4] = bill.getStatus();
            fields[5] = bill.getBillType();
            fields[6] = bill.getTrackNumber();
            fields[7] = bill.getBillCode();
            fields[8] = bill.getPaymentCode();
            rc.addRecord(fields);

        } catch (RecordStoreException e) {
            throw new StoreException("Could not create billRS", e);
        } catch (IOException e) {
            throw new StoreException("Error storing field list", e);
        } finally {
            // Runs even when writing fails, so the store opened above is handed back in every
            // case.
            RmsStoreRegistry.closeStore(billRS);
        }
    }

    private void removeOldestRecord() {
        RecordStore billRS = null;
        RecordEnumeration enumeration = null;

        try {
            //first delete the oldest record if more than five
            billRS = RecordStore
                    .openRecordStore(storeName,
                            true);
            if (billRS == null) {
                return;
            }

            // Only a store with more than keepCount records, schema included, is trimmed; the
            // schema plus four bills (5 records) is left alone.
            if (billRS.getNumRecords() > keepCount) {

                // A null filter enumerates every record in no guaranteed order, which is why the
                // oldest has to be found by scanning ids.
                enumeration = enumerateBills(
                        null, billRS);

                // 0 is never a valid RMS record id, so it marks that no candidate was found.
                int selectedRecord = 0;
                if (enumeration != null) {
                    // Takes the first id other than the schema's 1 as the starting candidate.
                    while (enumeration.hasNextElement()) {
                        selectedRecord = enumeration.nextRecordId();
                        if (selectedRecord != 1) {
                            break;
                        }
                    }

                    // Continues through the ids not yet seen and keeps the smallest non-schema id;
                    // RMS hands out ids in increasing order, so that is the earliest saved bill.
                    // For ids 1, 4, 2, 6 the candidate is 4, then 2, and record 2 is deleted.
                    while (enumeration.hasNextElement()) {
                        int recordId = enumeration.nextRecordId();
                        if (selectedRecord > recordId && recordId != 1) {
                            selectedRecord = recordId;
                        }
                    }
                    // The schema record is never deleted, and nothing is deleted if no non-schema
                    // id turned up.
                    if (selectedRecord != 0 && selectedRecord != 1) {
                        billRS.deleteRecord(selectedRecord);
                    }

                    return;
                }
            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create billRS", e);
        } finally {
            RmsStoreRegistry.closeStore(billRS);
            closeEnumeration(enumeration);
        }
    }

    public void deleteBill(Bill bill) {
        RecordStore billRS = null;
        RecordEnumeration enumeration = null;
        try {

            billRS = RecordStore
                    .openRecordStore(storeName,
                            true);
            if (billRS == null) {
                return;
            }

            // An empty store has nothing to delete, so no enumeration is made.
            if (billRS.getNumRecords() == 0) {
                return;
            }


            // BillFilter decides which records count as this bill; only the first accepted record
            // is removed, even if several match.
            enumeration = enumerateBills(
                    new BillFilter(bill), billRS);
            if (enumeration != null) {
                if (enumeration.hasNextElement()) {
                    billRS.deleteRecord(enumeration.nextRecordId());
                }
            }


        } catch (RecordStoreException e) {
            throw new StoreException("Could not create billRS", e);
        } finally {
            RmsStoreRegistry.closeStore(billRS);
            closeEnumeration(enumeration);
        }
    }

    public void updateBill(Bill bill) {
        RecordStore billRS = null;
        RecordEnumeration enumeration = null;
        try {

            billRS = RecordStore
                    .openRecordStore(storeName,
                            true);

            if (billRS == null) {
                throw new StoreException("recorde store is null");
            }

      /* if its new then add the field list */
            if (billRS.getNumRecords() == 0) {

                // An empty store goes straight to saveBill, which also writes the schema before
                // the bill.
                saveBill(bill);

            } else { //record store was not empty
                //try to overwrite an existing record first
                enumeration = enumerateBills(new BillFilter(bill), billRS);
                if (enumeration != null) {
                    if (enumeration.hasNextElement()) {
                        RecordCodec rc = new RecordCodec(billRS);
                        // Same nine positions as saveBill, so the update keeps the layout the
                        // schema describes.
                        Object[] fields = new Object[9];

                        // The first record the filter accepts is overwritten in place and keeps
                        // its record id; any further matches are left as they are.
                        int id = enumeration.nextRecordId();
                        fields[0] = bill.getId();
                        fields[1] = bill.getAccountNumber();
                        fields[2] = bill.getDate();
                        fields[3] = bill.getAmount();
                        fields[4] = bill.getStatus();
                        fields[5] = bill.getBillType();
                        fields[6] = bill.getTrackNumber();
                        fields[7] = bill.getBillCode();
                        fields[8] = bill.getPaymentCode();

                        rc.updateRecord(id, fields);

                    } else {
                        // No record matched, so the bill is added as new, which also trims the
                        // history first.
                        saveBill(bill);
                    }

                } else {
                    //saving it as new...
                    saveBill(bill);
                }
            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create billRS", e);
        } catch (IOException e) {
            throw new StoreException("IOException", e);
        } finally {
            RmsStoreRegistry.closeStore(billRS);
            closeEnumeration(enumeration);
        }
    }

    public ObjectList getBills() {
        ObjectList result = new ObjectList();

        RecordStore billRS = null;
        RecordEnumeration enumeration = null;
        try {
            billRS = RecordStore
                    .openRecordStore(storeName,
                            true);

            if (billRS == null) {
                return result;
            }

            if (billRS.getNumRecords() == 0) {
                return result;
            }

            // Bounds the loop by the record count read now, schema included, so it runs at most
            // that many times.
            int remaining = billRS.getNumRecords();

            enumeration = enumerateBills(null, billRS);

            RecordCodec rc = new RecordCodec(billRS);
            int recordId = 0;
            if (enumeration != null) {
                while (remaining > 0 && enumeration.hasNextElement()) {

                    recordId = enumeration.nextRecordId();
                    // Record id 1 is the schema, so no Bill is built from it, though it still
                    // counts against remaining.
                    if (recordId != 1) {
                        Object[] fields = rc.readRecord(recordId);
                        Bill b = new Bill();
                        // Each field is cast to String in schema order; a record holding another
                        // type at a position would throw ClassCastException here.
                        b.setId(((String) fields[0]));
                        b.setAccountNumber(((String) fields[1]));
                        b.setDate(((String) fields[2]));
                        b.setAmount(((String) fields[3]));
                        b.setStatus(((String) fields[4]));
                        b.setBillType(((String) fields[5]));
                        b.setTrackNumber(((String) fields[6]));
                        b.setBillCode(((String) fields[7]));
                        b.setPaymentCode(((String) fields[8]));
                        // Bills come out in enumeration order, which a null comparator leaves
                        // unspecified, not necessarily in the order they were saved.
                        result.add(b);
                    }

                    remaining--;

                }

            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create billRS", e);
        } catch (IOException e) {
            throw new StoreException("Error storing field list");
        } finally {
            RmsStoreRegistry.closeStore(billRS);
            closeEnumeration(enumeration);
        }

        return result;
    }

    public void clear() {
        try {
            // Removes the whole store, schema included, so the next save writes a new schema; a
            // store that does not exist is not an error.
            RecordStore.deleteRecordStore(storeName);
        } catch (RecordStoreNotFoundException e) {
        } catch (RecordStoreException e) {
            throw new StoreException("delete all bills", e);
        }
    }

    public Bill findBill(Bill inBill) {
        // Starts as the input bill, so the input is what comes back when the first match is record
        // 1 or reading it fails with IOException.
        Bill outBill = inBill;
        RecordStore billRS = null;
        RecordEnumeration enumeration = null;
        try {
            billRS = RecordStore
                    .openRecordStore(storeName,
                            true);

            if (billRS == null) {
                // Null here means no stored bill, unlike the input bill that can be returned
                // further down.
                return null;
            }

            if (billRS.getNumRecords() == 0) {
                return null;
            }

            enumeration = enumerateBills(new BillFilter(inBill), billRS);

            RecordCodec rc = new RecordCodec(billRS);
            int recordId = 0;
            if (enumeration != null) {
                // No record accepted by the filter also yields null.
                if (!enumeration.hasNextElement()) {
                    return null;
                }
                recordId = enumeration.nextRecordId();
                if (recordId != 1) {
                    Object[] fields = rc.readRecord(recordId);
                    // A fresh Bill built from the stored fields replaces the input, so the
                    // caller's object is not changed.
                    outBill = new Bill();
                    outBill.setId(((String) fields[0]));
                    outBill.setAccountNumber(((String) fields[1]));
                    outBill.setDate(((String) fields[2]));
                    outBill.setAmount(((String) fields[3]));
                    outBill.setStatus(((String) fields[4]));
                    outBill.setBillType(((String) fields[5]));
                    outBill.setTrackNumber(((String) fields[6]));
                    outBill.setBillCode(((String) fields[7]));
                    outBill.setPaymentCode(((String) fields[8]));
                }
            }

        } catch (RecordStoreException e) {
            throw new StoreException("Could not create billRS", e);
        } catch (IOException e) {

        } finally {
            RmsStoreRegistry.closeStore(billRS);
            closeEnumeration(enumeration);
        }
        return outBill;
    }

    /**
     * These names and positions are the schema that every read and write indexes into. All nine
     * get the same type code, and getBills and findBill cast every field back to String.
     */
    private RecordSchema buildFieldList() {
    /* <------------------- id -------------------------
       * <------------------ account ----------------------
       * <------------------ date -----------------------
       * <------------------ amount ---------------------
       * <------------------ status ---------------------
       * <------------------ service ----------------------
       * <------------------ trackNumber -----------------------
       * <------------------ billCode --------------------
       * <-- payment code
       ***************************************/
        RecordSchema fl = new RecordSchema(9);

        fl.setFieldType(0, (byte) 7);
        fl.setFieldName(0, "ID");
        fl.setFieldType(1, (byte) 7);
        fl.setFieldName(1, "account");
        fl.setFieldType(2, (byte) 7);
        fl.setFieldName(2, "date");
        fl.setFieldType(3, (byte) 7);
        fl.setFieldName(3, "amount");
        fl.setFieldType(4, (byte) 7);
        fl.setFieldName(4, "status");
        fl.setFieldType(5, (byte) 7);
        fl.setFieldName(5, "service");
        fl.setFieldType(6, (byte) 7);
        fl.setFieldName(6, "trackNumber");
        fl.setFieldType(7, (byte) 7);
        fl.setFieldName(7, "billCode");
        fl.setFieldType(8, (byte) 7);
        fl.setFieldName(8, "paymentCode");
        return fl;
    }

    /**
     * A null comparator leaves the order unspecified, and keepUpdated false means the enumeration
     * does not follow records added or deleted after it is made.
     */
    private RecordEnumeration enumerateBills(RecordFilter filter, RecordStore store) throws RecordStoreNotOpenException {
        return store.enumerateRecords(filter, null, false);
    }


    /**
     * Null is allowed because a failure can reach the finally block before an enumeration exists.
     */
    private void closeEnumeration(RecordEnumeration enumeration) {
        if (enumeration != null) {
            enumeration.destroy();
        }
    }
}
