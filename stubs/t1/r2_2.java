// Stand-in for the ads SDK: runs its start on the second background executor.
package t1;

import android.content.Context;

public final class r2_2 extends q2_2 {

    public r2_2(t2_2 settings, Context context) {
        super(settings, context);
    }
}
