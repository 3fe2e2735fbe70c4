package torroria.bookcovermaker.AppInterface;

/**
 * Passes a ratio position and a scale type to the receiver as two ints.
 */
public interface OnDataPassListener {
   void onDataPass(int ratioPosition,int scaleType);
}
