/*
 * Holds two ints fixed at construction and five empty SparseArray maps keyed by int, plus state
 * and handler fields that start null and can be reassigned later.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStore {
   public final SparseArray intMapA;
   public final SparseArray intMapB;
   public final SparseArray intMapC;
   public final SparseArray intMapD;
   public final SparseArray intMapE;
   public final int firstIndex;
   public final int secondIndex;
   public j61 state;
   public ri3 handler;

   public SparseStore(int first, int second) {
      this.firstIndex = first;
      this.secondIndex = second;
      this.intMapA = new SparseArray();
      this.intMapB = new SparseArray();
      this.intMapC = new SparseArray();
      this.intMapD = new SparseArray();
      this.intMapE = new SparseArray();
   }
}
