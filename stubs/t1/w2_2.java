// Stand-in for the ads SDK: the query info of a banner request.
package t1;

import android.os.Bundle;

import m1.b_2;

public final class w2_2 {

    public final b_2 a;
    public final Bundle b;

    public w2_2(b_2 format, Bundle requestData) {
        a = format;
        b = requestData;
    }
}
