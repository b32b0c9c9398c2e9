/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): the ad info
 * that the framework hands its listener. It holds the gift and own offers that it is built with,
 * and never an exit offer.
 */
package mobi.evnevik.android.fw3;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdInfo {
    /** The offers of one kind: the items a dialog lists. */
    public static class Offers {
        private final List<String> items;

        Offers(List<String> items) {
            this.items = items;
        }

        public boolean isAvailable() {
            return !items.isEmpty();
        }

        public List<String> getItems() {
            return items;
        }
    }

    private final Offers gift;
    private final Offers own;
    private final Offers exit = new Offers(Collections.<String>emptyList());

    public AdInfo(List<String> giftItems, List<String> ownItems) {
        gift = new Offers(giftItems);
        own = new Offers(ownItems);
    }

    public Offers getGiftInfo() {
        return gift;
    }

    public Offers getOwnInfo() {
        return own;
    }

    public Offers getExitInfo() {
        return exit;
    }

    public Map<String, String> getTrackInfo() {
        return Collections.emptyMap();
    }

    public Map<String, String> getData() {
        return Collections.emptyMap();
    }

    /** Info with nothing left to show is finished, so newer info may take its place. */
    public boolean isFinished() {
        return !gift.isAvailable() && !own.isAvailable();
    }
}
