// Stand-in for the consent SDK's consent information: consent is not required, so once
// gathered ads may be requested and the completion listener gets no error.
package callback;

import android.app.Activity;

public class ConsentInformation {
    private boolean gathered;

    public void requestConsentInfoUpdate(Activity activity, StatusListener onUpdated, ResultListener onDone) {
        gathered = true;
        onDone.onAdLoaded(null);
    }

    public boolean canRequestAds() {
        return gathered;
    }
}
