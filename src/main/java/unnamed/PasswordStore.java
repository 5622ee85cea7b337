/*
 * Keeps one string, encoded with writeUTF, in the record store named by storeName. setText deletes
 * the whole store before adding a fresh record, so getText reads only the first enumerated record
 * and returns null when there is none. Record store failures are rethrown as StoreException. Each
 * method that opens the store closes it through RmsStoreRegistry in a finally block.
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

public class PasswordStore  implements TextSlot {
	
   public final String storeName = "password";
   
   public PasswordStore() {
	   
   }

   
   public String getText() {
		   RecordStore rs = null;

		   try {
		      rs = RmsStoreRegistry.openStore(storeName);
		      RecordEnumeration re = rs.enumerateRecords(null, null, false);

		      if (re.hasNextElement()) {

              // readUTF expects the length-prefixed format written by writeUTF in setText.
              ByteArrayInputStream bais = new ByteArrayInputStream(  re.nextRecord());
              DataInputStream input = new DataInputStream(bais);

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
   
   public void setText(String text) {
	  clear();
	  RecordStore rs = null;
	  try { 
		  rs = RmsStoreRegistry.openStore(storeName); 
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  DataOutputStream output = new DataOutputStream(baos);
		  output.writeUTF(text);
		  byte[] bytes =  baos.toByteArray();
		  rs.addRecord(bytes, 0, bytes.length);
	  } catch (RecordStoreException e) {
		  throw new StoreException(e);
	  } catch (IOException e) {
		  e.printStackTrace();
	  } finally {
		  RmsStoreRegistry.closeStore(rs);
	  }

	   }
   
   
    
    public void clear() {
		   try {
			       // A missing store means there is nothing to clear, so the not-found case is
			       // ignored; any other failure becomes a StoreException.
			       RecordStore.deleteRecordStore(storeName);
			   } catch (RecordStoreNotFoundException e) {
			   } catch (RecordStoreException e) {
				   throw new StoreException(e);   
			   } 
    		}
    
    public boolean hasText() {
		   RecordStore rs = null;
		 try { 
			 rs = RmsStoreRegistry.openStore(storeName);
			 // Any record counts, so this is true after any successful setText, even with an empty
			 // string, because writeUTF still writes its length prefix.
			 return rs.getNumRecords() > 0;	    	
		 } catch (RecordStoreException e) {
			 throw new StoreException(e);
		 } finally {
			 RmsStoreRegistry.closeStore(rs);
		 }
	   }
		   
}
