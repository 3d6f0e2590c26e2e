/*
 * Plain mutable holder for the same group, code and channel values as Module, with only the
 * default constructor and no copy method; every field starts as null.
 */
package app.tracking;

public class ModuleLabel {
    public String groupName;
    public String moduleCode;
    public String channelId;

    public String getGroupName() {
        return this.groupName;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
