// Stand-in for the app-update library (renamed packages updater/updatebuilder/updatedialog; not served):
// entry point that starts an update flow for one UpdateInfo.
package updater;

import updatebuilder.UpdateBuilder;
import updatebuilder.UpdateInfo;

public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public UpdateBuilder createBuilder(UpdateInfo info) {
        return new UpdateBuilder(info);
    }
}
