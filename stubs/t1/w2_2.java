// Stand-in for the ads SDK: the query info of a banner request.
package t1;

import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

public final class w2_2 {

    public final AdFormat a;
    public final Bundle b;

    public w2_2(AdFormat format, Bundle requestData) {
        a = format;
        b = requestData;
    }
}
