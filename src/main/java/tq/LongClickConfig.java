package tq;

/**
 * What a long press on a web page image offers: whether the menu is on, whether it offers to
 * save the image and to read a QR code in it, and who receives a read QR code.
 */
public class LongClickConfig {

    public interface OnQrCodeResult {
        void onResult(String content);
    }

    public static class Options {
        private boolean enable;
        private boolean showSave;
        private boolean showScan;
        private OnQrCodeResult onQrCodeResult;

        public boolean isEnable() {
            return enable;
        }

        public boolean isShowSave() {
            return showSave;
        }

        public boolean isShowScan() {
            return showScan;
        }

        public OnQrCodeResult getOnQrCodeResult() {
            return onQrCodeResult;
        }
    }

    public static class Builder {
        private final Options options = new Options();

        public Builder setEnable(boolean enable) {
            options.enable = enable;
            return this;
        }

        public Builder setShowSave(boolean showSave) {
            options.showSave = showSave;
            return this;
        }

        public Builder setShowScan(boolean showScan) {
            options.showScan = showScan;
            return this;
        }

        public Builder setOnQrCodeResult(OnQrCodeResult onQrCodeResult) {
            options.onQrCodeResult = onQrCodeResult;
            return this;
        }

        public LongClickConfig build() {
            return new LongClickConfig(options);
        }
    }

    private final Options options;

    private LongClickConfig(Options options) {
        this.options = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Options getOptions() {
        return options;
    }
}
