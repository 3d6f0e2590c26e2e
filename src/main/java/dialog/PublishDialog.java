package dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.dravator.basic.core.R;

/**
 * The publishing notice of the "看见" publish page (its alert icon): what published content must
 * be, with a button that closes it.
 */
public class PublishDialog extends AlertDialog {

    public PublishDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.publish_notice_title));
        setMessage(context.getString(R.string.publish_notice));
        setButton(BUTTON_POSITIVE, context.getString(R.string.publish_notice_ok), (dialog, which) -> dismiss());
    }
}
