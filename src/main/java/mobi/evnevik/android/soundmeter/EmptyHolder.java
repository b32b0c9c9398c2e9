package mobi.evnevik.android.soundmeter;

/**
 * Empty Holder!
 *  
 */
public final class EmptyHolder {
}
