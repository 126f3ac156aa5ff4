package work.constraints;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback held by a {@link WorkConstraintsTracker}.
 */
public interface ConstraintsCallback {

    /**
     * Raw ArrayList, so its element type is not checked when compiled.
     */
    void replaceWorkSpecs(ArrayList workSpecs);

    void onConstraintChanged(List<String> workSpecs);
}
