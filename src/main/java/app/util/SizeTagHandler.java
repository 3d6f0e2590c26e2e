/*
 * Applies an absolute font size to text inside custom mysize tags while Html.fromHtml parses
 * markup. On the opening tag it records where the text starts; on the closing tag it reads the
 * font-size attribute, strips a px suffix, passes the number through DensityUtil.toPixels and
 * spans the text between the two positions. Attributes are pulled by reflection from the parser's
 * private fields, since handleTag receives none.
 */
package app.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import app.util2.AppUtils;
import app.util2.DensityUtil;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

/**
 * 解析自定义mysize标签的字体大小
 */
public class SizeTagHandler implements Html.TagHandler {

    public int startIndex = 0;
    public int endIndex = 0;
    /**
     * Entries are never cleared, so a mysize tag without font-size reuses the value left by an
     * earlier tag.
     */
    public final HashMap<String, String> attributes = new HashMap<>();

    //dp转换px
    public static int dpToPx(float dp) {
        float density = AppUtils.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 这里拿到所有属性
     */
    public final void readAttributes(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            for (int i = 0; i < len; i++) {
                // Each attribute takes five consecutive slots in data, name at offset 1 and value
                // at offset 4, so the second attribute reads data[6] and data[9]; any exception
                // stops reading silently and keeps whatever the map already holds.
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase().equals("mysize")) {
            readAttributes(xmlReader);
            if (opening) {
                startIndex = output.length();
            } else {
                endIndex = output.length();
                String height = attributes.get("font-size");
                if (!TextUtils.isEmpty(height)) {
                    // e.g. "14px" gives "14"; a missing attribute leaves height null,
                    // parseInt(null) throws NumberFormatException, and the catch below means no
                    // span is added.
                    height = height.split("px")[0];
                }
                try {
                    int fontSize = DensityUtil.toPixels(Integer.parseInt(height));
                    output.setSpan(new AbsoluteSizeSpan(fontSize), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
