package unnamed;

public final class IntArrays {
   /**
    * Private constructor to prevent instantiation of this class.
    */
   private IntArrays()
   {
   }

   /**
    * Copies source array to destination.
    * 
    * @param src the source array
    * @return newly allocated array copy
    */
   public static int[] copyArray(int[] src) {
       if (src == null) {
           return null;
       }

       int[] dest = new int[src.length];
       System.arraycopy(src, 0, dest, 0, src.length);
       return dest;
   }
}
