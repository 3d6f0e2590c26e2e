/*
 * Process-wide singleton that maps integer ids to Module entries and remembers which id is visible
 * and which secondary id refines it; 0 in either field means none is selected. getVisibleModule
 * combines the two into a fresh copy, so callers can change the result without altering registered
 * modules.
 */
package app.tracking;

import android.util.Log;

import java.util.HashMap;

public class ModuleRegistry {
    public static final ModuleRegistry instance = new ModuleRegistry();
    public HashMap<Integer, Module> modules = new HashMap<>();
    public int secondaryModuleId;
    public int visibleModuleId;

    public static ModuleRegistry getInstance() {
        return instance;
    }

    public void addModule(int id, Module module) {
        this.modules.put(Integer.valueOf(id), module);
    }

    public void clearModules() {
        this.modules.clear();
    }

    public Module getVisibleModule() {
        // Example: visible id 5 holds code a, group g1, channel c1, and secondary id 7 holds b,
        // g2, c2. The result is code a with g2 and c2. A secondary id with no entry leaves g1 and
        // c1.
        int visibleId = this.visibleModuleId;
        Module result;
        if (visibleId != 0) {
            // If the module for a selected id has since been removed, this yields null without
            // logging.
            result = this.modules.get(Integer.valueOf(visibleId));
            if (result != null) {
                result = result.clone();
                // A selected secondary module supplies the channel and group of the copy
                int secondaryId = this.secondaryModuleId;
                if (secondaryId != 0) {
                    Module secondaryModule = this.modules.get(Integer.valueOf(secondaryId));
                    if (secondaryModule != null) {
                        result.setChannelId(secondaryModule.getChannelId());
                        result.setGroupName(secondaryModule.getGroupName());
                    }
                }
            }
        } else {
            Log.d("statistic", "getVisibleModule: visibleModule == null");
            result = null;
        }
        return result;
    }

    public void removeModule(int id) {
        this.modules.remove(Integer.valueOf(id));
    }

    public void resetSecondaryModule() {
        this.secondaryModuleId = 0;
    }

    public void setSecondaryModule(int id) {
        // Ids that are not registered are ignored and the earlier selection stays. Only
        // resetSecondaryModule sets this field back to 0.
        if (this.modules.get(Integer.valueOf(id)) != null) {
            this.secondaryModuleId = id;
        }
    }

    public void setVisibleModule(int id) {
        if (this.modules.get(Integer.valueOf(id)) != null) {
            this.visibleModuleId = id;
        }
    }
}
