/*
 * Keeps a short installment history in the RMS store TMBC-INSTALLMENT, where the first record
 * holds a seven-string field list and the other records are installments encoded by RecordCodec,
 * which reads that list from record id 1. updateInstallment overwrites the first record
 * InstallmentFilter accepts or falls back to insertInstallment, which first drops the lowest-id
 * installment once the store is full. The readers return the first match or all records, skipping
 * id 1. Each record-level method opens the store with create set, closes it and any enumeration in
 * finally, and rethrows store and I/O errors as StoreException.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class InstallmentStore implements InstallmentHistory {

    public final String storeName = "TMBC-INSTALLMENT";

    /**
     * Upper bound used by pruneOldest, compared against the raw record count, which includes the
     * field list record.
     */
    public final int recordLimit = 5;

    private void insertInstallment(final Installment installment) {
        // Pruning opens the store and commits its delete on its own, so a later failure in this
        // method still leaves one installment removed.
        pruneOldest();

        RecordStore installmentRS = null;
        try {
            installmentRS = RecordStore.openRecordStore(storeName, true);
            // A store with no records is taken as new: RMS numbers a new store's records from 1,
            // so the field list written next gets the id 1 that RecordCodec and the readers rely
            // on.
            if (installmentRS.getNumRecords() == 0) {
                // create the field list
                final RecordSchema schema = buildSchema();
                schema.writeTo(installmentRS, -1);
            }

            // The codec loads its schema from record 1, so it can only be built after the field
            // list exists.
            final RecordCodec codec = new RecordCodec(installmentRS);
            // Values go in schema order: id, source account, destination account, date, amount,
            // status, track number; a null value is stored as a zero flag byte and read back as
            // null.
            final Object[] fieldValues = {
                installment.getId(),
                installment.getAccountNumber(),
                installment.getDestAccount(),
                installment.getDate(),
                installment.getAmount(),
                installment.getStatus(),
                installment.getTrackNumber()
            };
            codec.addRecord(fieldValues);
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create installmentRS", e);
        } catch (IOException e) {
            throw new StoreException("Error storing field list", e);
        } finally {
            RmsStoreRegistry.closeStore(installmentRS);
        }
    }

    /**
     * Deletes only the first record that InstallmentFilter accepts. A store with no records is
     * left untouched.
     */
    @Override
    public void deleteInstallment(final Installment installment) {
        RecordStore installmentRS = null;

        RecordEnumeration renum = null;
        try {
            installmentRS = RecordStore.openRecordStore(storeName, true);
            if (installmentRS == null) {
                return ;
            }
            if (installmentRS.getNumRecords() == 0) {
                return ;
            }
            // InstallmentFilter decides which stored record counts as the same installment.
            renum = enumerateRecords(new InstallmentFilter(installment), installmentRS);
            // delete the first matching record
            if (renum != null && renum.hasNextElement()) {
                // Only the first accepted record is deleted; any further matches remain.
                installmentRS.deleteRecord(renum.nextRecordId());
            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create installmentRS", e);
        } finally {
            RmsStoreRegistry.closeStore(installmentRS);
            closeEnumeration(renum);
        }
    }


    /**
     * Update or insert: the first record that InstallmentFilter accepts is overwritten in place,
     * otherwise insertInstallment appends one, possibly after pruning the oldest.
     */
    public void updateInstallment(final Installment installment) {
        RecordStore installmentRS = null;

        RecordEnumeration renum = null;
        try {
            installmentRS = RecordStore.openRecordStore(storeName, true);
            if (installmentRS == null) {
                throw new StoreException("recorde store is null");
            }
            // An empty store gets both its field list and the first installment from
            // insertInstallment.
            if (installmentRS.getNumRecords() == 0) {
                insertInstallment(installment);
                return ;
            }
            renum = enumerateRecords(new InstallmentFilter(installment), installmentRS);
            // update the matching record, or insert a new one
            if (renum != null) {
                if (renum.hasNextElement()) {
                    final RecordCodec codec = new RecordCodec(installmentRS);
                    // Updating in place keeps the record id, so the installment keeps its age for
                    // pruneOldest, which removes by lowest id.
                    final int rId = renum.nextRecordId();

                    // Same field order as insertInstallment; both arrays must stay in step with
                    // buildSchema.
                    final Object[] fieldValues = {
                        installment.getId(),
                        installment.getAccountNumber(),
                        installment.getDestAccount(),
                        installment.getDate(),
                        installment.getAmount(),
                        installment.getStatus(),
                        installment.getTrackNumber()
                    };
                    codec.updateRecord(rId, fieldValues);
                    return ;
                }
                else {
                    // insertInstallment opens the store again while this method still holds it
                    // open; each open is matched by its own closeStore in a finally block.
                    insertInstallment(installment);
                    return;
                }
            }
            else {
                insertInstallment(installment);
                return;
            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create installmentRS", e);
        } catch (IOException e) {
            throw new StoreException("IOException", e);
        } finally {
            RmsStoreRegistry.closeStore(installmentRS);
            closeEnumeration(renum);
        }
    }

    @Override
    public ObjectList getInstallments() {
        final ObjectList installments = new ObjectList();
        RecordStore installmentRS = null;
        RecordEnumeration renum = null;
        try {
            installmentRS = RecordStore.openRecordStore(storeName, true);
            if (installmentRS == null) {
                return installments;
            }
            if (installmentRS.getNumRecords() == 0) {
                return installments;
            }
            // limit caps the loop at the record count taken before enumerating, with the field
            // list record counted too.
            int limit = installmentRS.getNumRecords();
            // With no comparator the enumeration order is left to the RMS implementation, so the
            // list is not sorted by id or date.
            renum = enumerateRecords(null, installmentRS);            
            final RecordCodec codec = new RecordCodec(installmentRS);
            if (renum != null) {
                while (limit > 0 && renum.hasNextElement()) {
                    final int rId = renum.nextRecordId();
                    // record id 1 holds the field list
                    if(rId != 1) {
                        // values follow buildSchema's order, and every field is a string or null,
                        // so these casts hold for records written by this class.
                        final Object[] values = codec.readRecord(rId);
                        final Installment installment = new Installment();
                        installment.setId((String) values[0]);
                        installment.setAccountNumber((String) values[1]);
                        installment.setDestAccount((String) values[2]);
                        installment.setDate((String) values[3]);
                        installment.setAmount((String) values[4]);
                        installment.setStatus((String) values[5]);
                        installment.setTrackNumber((String) values[6]);

                        installments.add(installment);

                    }
                    limit --;
                }
            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create installmentRS", e);
        } catch (IOException e) {
            throw new StoreException("Error storing field list");
        } finally {
            RmsStoreRegistry.closeStore(installmentRS);
            closeEnumeration(renum);
        }
        return installments;
    }

    public void clearInstallments() {
        try {
            // Deleting the whole store also drops the field list; the next insert finds a fresh,
            // empty store and writes it again. A store that was never created is not an error.
            RecordStore.deleteRecordStore(storeName);
        } catch (RecordStoreNotFoundException ignored) {
            // ignored
        } catch (RecordStoreException e) {
            throw new StoreException("delete all Installments", e);
        }
    }

    @Override
    public Installment findInstallment(final Installment model) {
        RecordStore installmentRS = null;
        RecordEnumeration renum = null;
        try {

            installmentRS = RecordStore.openRecordStore(storeName, true);
            if (installmentRS == null) {
                return null;
            }
            if (installmentRS.getNumRecords() == 0) {
                return null;
            }
            renum = enumerateRecords(new InstallmentFilter(model), installmentRS);
            final RecordCodec codec = new RecordCodec(installmentRS);
            if (renum != null) {
                if (renum.hasNextElement()) {
                    // read the first matching record
                    final int rId = renum.nextRecordId();
                    // If the first accepted record is the field list, null is returned without
                    // looking at later matches.
                    if(rId != 1) {
                        final Object[] values = codec.readRecord(rId);
                        final Installment installment = new Installment();
                        installment.setId((String) values[0]);
                        installment.setAccountNumber((String) values[1]);
                        installment.setDestAccount((String) values[2]);
                        installment.setDate((String) values[3]);
                        installment.setAmount((String) values[4]);
                        installment.setStatus((String) values[5]);
                        installment.setTrackNumber((String) values[6]);

                        return installment;
                    }
                    else {
                        return null;
                    }
                }
                else {
                    return null;
                }
            }
            else {
                return null;
            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create InstallmentRS", e);
        } catch (IOException e) {
            throw new StoreException("Could not read InstallmentRS", e);
        } finally {
            RmsStoreRegistry.closeStore(installmentRS);
            closeEnumeration(renum);
        }
    }

    // all seven fields are of type 7 (string)
    private RecordSchema buildSchema() {
        // Field indexes 0 to 6 must match the value arrays written in insertInstallment and
        // updateInstallment and read in getInstallments and findInstallment.
        final RecordSchema schema = new RecordSchema(7);
        schema.setFieldType(0, (byte) 7);
        schema.setFieldName(0, "ID");

        schema.setFieldType(1, (byte) 7);
        schema.setFieldName(1, "srcAccount");

        schema.setFieldType(2, (byte) 7);
        schema.setFieldName(2, "dstAccount");

        schema.setFieldType(3, (byte) 7);
        schema.setFieldName(3, "date");

        schema.setFieldType(4, (byte) 7);
        schema.setFieldName(4, "amount");

        schema.setFieldType(5, (byte) 7);
        schema.setFieldName(5,"status");

        schema.setFieldType(6, (byte) 7);
        schema.setFieldName(6,"trackNumber");


        return schema;
    }

    private RecordEnumeration enumerateRecords(
        final RecordFilter rFilter, final RecordStore rs) throws RecordStoreNotOpenException {
        // No comparator and keepUpdated false: the result is a snapshot in implementation order
        // that does not track later changes to the store.
        return rs.enumerateRecords(rFilter, null, false);
    }

    private void closeEnumeration(final RecordEnumeration renum) {
        // Null-safe because callers reach their finally block without an enumeration when the
        // store is empty or opening it fails.
        if (renum != null) {
            renum.destroy();
        }
    }

    private void pruneOldest() {
        RecordStore installmentRS = null;
        RecordEnumeration renum = null;
        try {
            installmentRS = RecordStore.openRecordStore(storeName, true);
            if (installmentRS == null) {
                return;
            }
            // The count includes the field list, so with recordLimit 5 pruning starts at six
            // records, one list plus five installments. That leaves five records before the new
            // one is added, so at most five installments are kept when every insert goes through
            // here.
            if (installmentRS.getNumRecords() <= recordLimit) {
                return;
            }
            renum = enumerateRecords(null, installmentRS);
            if (renum != null) {
                // min starts at 0 so that a store holding nothing, or only the field list, ends
                // with 0 or 1 and deletes nothing.
                int min = 0;
                // First pass takes the first id that is not 1 as the starting minimum.
                while (renum.hasNextElement()) {
                    min = renum.nextRecordId();

                    if (min != 1) {
                        // record id 1 holds the field list. Hence skip
                        break;
                    }
                }
                // Second pass lowers min to any smaller id except 1; for ids enumerated as 3, 1,
                // 7, 2 the first pass stops at 3 and this pass ends at 2.
                while (renum.hasNextElement()) {
                    final int rid = renum.nextRecordId();
                    if (min > rid) {

                        if (rid != 1) {
                            // record id 1 holds the field list. Hence skip
                            min = rid;
                        }
                    }
                }
                if (min != 0 && min != 1) // record id 1 holds the field list. Hence skip
                {
                    // RMS ids rise with each add, so the lowest remaining id is the oldest
                    // installment still stored.
                    installmentRS.deleteRecord(min);
                }
            }
        } catch (RecordStoreException e) {
            throw new StoreException("Could not create InstallmentRS", e);
        } finally {
            RmsStoreRegistry.closeStore(installmentRS);
            closeEnumeration(renum);
        }
    }



}
