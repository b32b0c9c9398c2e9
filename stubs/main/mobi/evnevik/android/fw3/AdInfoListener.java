/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): who gets the
 * ad info asked for.
 */
package mobi.evnevik.android.fw3;

public interface AdInfoListener {
    void onAdInfo(AdInfo info);
}
