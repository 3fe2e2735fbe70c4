package torroria.bookcovermaker.AppInterface;

/**
 * Passes a picked category (tab) index and the value (position) in it to the receiver.
 */
public interface OnDataPassListener {
   void onDataPass(int cat,int value);
}
