/*
 * Keeps FundRecord objects in one RMS record store as seven string fields in a fixed order, with a
 * schema record written first into an empty store. updateFund looks for a stored record that
 * FundFilter matches to the given fund and rewrites it, or else inserts the fund. insertFund trims
 * the store first. getFunds and findFund decode records through RecordCodec and treat record id 1
 * as the schema. Each method except clearFunds opens the store itself and, in a finally block,
 * closes it and destroys any enumeration it made.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Implementation of FundHistory using RMS RecordStore
 */
public class FundStore implements FundHistory {

	/**
	 * Name of the single store. clearFunds deletes this whole store, so the next insert recreates
	 * it with a fresh schema record.
	 */
	public final String storeName = "TMBC-TRANSFER-FUND";

	/**
	 * The count includes the schema record. With the schema and five funds (6 records), the next
	 * insert deletes one fund first, so the store settles at five funds.
	 */
	public final int maxRecords = 5;

	public FundStore() {
	}

	/**
	 * Utility that stores the given {@link FundRecord} into the RecordStore
	 * 
	 * @param record
	 */
	private void insertFund(FundRecord record) {
		// Trimming runs before the store is opened here, so its count does not include the record
		// about to be added.
		trimStore();
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(storeName, true);
			// if the recordstore is empty .., make schema
			if (store.getNumRecords() == 0) {
				// The schema is written only into an empty store. In a newly created store it
				// takes record id 1, which the readers skip.
				createSchema().writeTo(store, -1);
			}
			RecordCodec codec = new RecordCodec(store);
			// This field order must match createSchema and the index casts in getFunds and
			// findFund.
			codec.addRecord(new Object[] { record.getId(), record.getAccountNumber(),
					record.getDestAccount(), record.getDate(), record.getAmount(),
					record.getStatus(), record.getTrackNumber() });

		} catch (RecordStoreException ex) {
			throw new StoreException("Could not create fundRS", ex);
		} catch (IOException e) {
			throw new StoreException("Error storing field list", e);
		} finally {
			RmsStoreRegistry.closeStore(store);
		}
	}

	public void deleteFund(FundRecord fund) {
		RecordStore store = null;
		RecordEnumeration check_enum = null;
		try {
			store = RecordStore.openRecordStore(storeName, true);
			if (store == null) {
				return;
			}
			if (store.getNumRecords() == 0) {
				return;
			}

			check_enum = enumerate(new FundFilter(fund), store);

			if (check_enum != null && check_enum.hasNextElement()) {
				// Only the first record the enumeration yields is deleted. Any further matches
				// stay in the store.
				store.deleteRecord(check_enum.nextRecordId());
			}

		} catch (RecordStoreException ex) {
			throw new StoreException("Could not create FundRS", ex);
		} finally {
			RmsStoreRegistry.closeStore(store);
			destroyEnumeration(check_enum);
		}
	}

	public void updateFund(FundRecord fund) {
		RecordStore store = null;
		RecordEnumeration update_enum = null;
		try {
			store = RecordStore.openRecordStore(storeName, true);
			if (store == null) {
				throw new StoreException("recorde store is null");
			}

			if (store.getNumRecords() == 0) {
				// An empty store has no schema yet, so the fund goes through insertFund, which
				// writes the schema first.
				insertFund(fund);
				return;
			}
			update_enum = enumerate(new FundFilter(fund), store);

			if (update_enum != null) {
				if (update_enum.hasNextElement()) {
					RecordCodec codec = new RecordCodec(store);

					Object[] fundRecord = new Object[] { fund.getId(), fund.getAccountNumber(),
							fund.getDestAccount(), fund.getDate(), fund.getAmount(),
							fund.getStatus(), fund.getTrackNumber() };
					// The first match is rewritten in place and keeps its record id. Only when
					// nothing matches does a new record get inserted.
					codec.updateRecord(update_enum.nextRecordId(), fundRecord);
				} else {
					insertFund(fund);
				}
			} else {
				insertFund(fund);
			}
		} catch (RecordStoreException ex) {
			throw new StoreException("Could not create FundRS", ex);
		} catch (IOException ex) {
			throw new StoreException("IOException", ex);
		} finally {
			RmsStoreRegistry.closeStore(store);
			destroyEnumeration(update_enum);
		}

	}

	public ObjectList getFunds() {
		ObjectList funds = new ObjectList();
		RecordStore store = null;
		RecordEnumeration next_enum = null;

		try {
			store = RecordStore.openRecordStore(storeName, true);
			if (store == null) {
				return funds;
			}

			if (store.getNumRecords() == 0) {
				return funds;
			}

			// The loop is capped at this count, taken before enumerating, and the schema record
			// counts toward it.
			int numOfRecords = store.getNumRecords();
			next_enum = enumerate(null, store);

			RecordCodec codec = new RecordCodec(store);
			while (next_enum != null && numOfRecords > 0 && next_enum.hasNextElement()) {
				int nextRecordId = next_enum.nextRecordId();

				// Record 1 is skipped as the schema. Every other record is decoded as seven
				// strings in schema order.
				if (nextRecordId != 1){
					
					Object[] fundRecord = codec.readRecord(nextRecordId);
					FundRecord fund = new FundRecord();
					 fund.setId((String) fundRecord[0]);
					 fund.setAccountNumber((String) fundRecord[1]);
					 fund.setDestAccount((String) fundRecord[2]);
					 fund.setDate((String) fundRecord[3]);
					 fund.setAmount((String) fundRecord[4]);
					 fund.setStatus((String) fundRecord[5]);
					 fund.setTrackNumber((String) fundRecord[6]);
					 funds.add(fund);
					
				}
				numOfRecords--;
			}

		} catch (RecordStoreException ex) {
			throw new StoreException("Could not create fundRS", ex);
		} catch (IOException e) {
			throw new StoreException("Error storing field list");
		} finally {
			RmsStoreRegistry.closeStore(store);
			destroyEnumeration(next_enum);
		}
		return funds;
	}

	/**
	 * delete all items from recordstore
	 */
	public void clearFunds() {
		try {
			RecordStore.deleteRecordStore(storeName);
		} catch (RecordStoreNotFoundException e) {
			// ignore
		} catch (RecordStoreException ex) {
			throw new StoreException("delete all funds", ex);
		}
	}

	public FundRecord findFund(FundRecord fund) {
		RecordStore store = null;
		RecordEnumeration find_enum = null;

		try {
			store = RecordStore.openRecordStore(storeName, true);

			if (store == null) {
				return null;
			}

			if (store.getNumRecords() == 0) {
				return null;
			}

			find_enum = enumerate(new FundFilter(fund), store);

			RecordCodec codec = new RecordCodec(store);

			if (find_enum != null) {
				if (find_enum.hasNextElement()) {
					int nextRecordId = find_enum.nextRecordId();
					// When the first match is record 1, nothing is returned here, and control
					// falls through to the null return at the end.
					if (nextRecordId != 1) {
						Object[] fundRecord = codec.readRecord(nextRecordId);
						FundRecord storedFund = new FundRecord();
						storedFund.setId((String) fundRecord[0]);
						storedFund.setAccountNumber((String) fundRecord[1]);
						storedFund.setDestAccount((String) fundRecord[2]);
						storedFund.setDate((String) fundRecord[3]);
						storedFund.setAmount((String) fundRecord[4]);
						storedFund.setStatus((String) fundRecord[5]);
						storedFund.setTrackNumber((String) fundRecord[6]);
						return storedFund;
					}

				} else {
					return null;
				}
			} else {
				return null;
			}

		} catch (RecordStoreException ex) {
			throw new StoreException("Could not create fundRS", ex);
		} catch (IOException e) {
			throw new StoreException("Could not read fundRS", e);
		} finally {
			RmsStoreRegistry.closeStore(store);
			destroyEnumeration(find_enum);
		}
		return null;
	}

	private RecordSchema createSchema() {
		// Seven fields, each given the same type code, in the order the fund getters are written.
		RecordSchema schema = new RecordSchema(7);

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
		schema.setFieldName(5, "status");

		schema.setFieldType(6, (byte) 7);
		schema.setFieldName(6, "trackNumber");

		return schema;
	}

	/**
	 * Utility to ensure DRY
	 */
	private RecordEnumeration enumerate(RecordFilter filter, RecordStore store) throws RecordStoreException {
		// With no comparator the order is whatever RMS yields. With keepUpdated false, later
		// changes to the store are not reflected in the enumeration.
		return store.enumerateRecords(filter, null, false);
	}

	private void destroyEnumeration(RecordEnumeration en) {
		if (en != null) {
			en.destroy();
		}
	}
	
		/**
		 * Deletes at most one record per call: the lowest id other than 1. For example, ids 1, 4,
		 * 2, 7, 3, 9 make the first loop take 4, the scan lower it to 2, and record 2 is deleted.
		 */
		private void trimStore() {
		RecordStore store = null;
		RecordEnumeration en = null;
		try {
			store = RecordStore.openRecordStore(storeName, true);
			if (store == null) {
				return;
			}

			int count = store.getNumRecords();
			if (count > maxRecords) {
				// find the lowest and delete it !
				en = enumerate(null, store);
				if (en != null) {
					int lowest_id = 0;

					while (en.hasNextElement()) {
						lowest_id = en.nextRecordId();
						if (lowest_id != 1)
							break;
					}

					while (en.hasNextElement()) {
						int curr = en.nextRecordId();
						if (lowest_id > curr && curr != 1) {
							lowest_id = curr;
						}
					}
					// lowest_id stays 0 when the enumeration yields nothing, and stays 1 when it
					// yields only record 1. In both cases nothing is deleted.
					if (lowest_id != 0 && lowest_id != 1) {
						store.deleteRecord(lowest_id);
					}

				}
			}
		} catch (RecordStoreException ex) {
			throw new StoreException("Could not create FundRS", ex);
		} finally {
			RmsStoreRegistry.closeStore(store);
			destroyEnumeration(en);
		}

	}
}
