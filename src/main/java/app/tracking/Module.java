/*
 * Mutable record that names a module by code, with an optional group and channel. ModuleRegistry
 * stores these by id and hands out altered copies.
 */
package app.tracking;

public class Module {
    public String moduleCode;
    public String channelId;
    public String groupName;

    /**
     * groupName and channelId stay null with this constructor.
     */
    public Module(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public Module(String moduleCode, String groupName, String channelId) {
        this.moduleCode = moduleCode;
        this.groupName = groupName;
        this.channelId = channelId;
    }

    @Override
    public Module clone() {
        return new Module(this.moduleCode, this.groupName, this.channelId);
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    @Override
    public String toString() {
        return "Module{moduleCode='" + this.moduleCode + "', groupName='" + this.groupName + "', channelId='" + this.channelId + "'}";
    }
}
