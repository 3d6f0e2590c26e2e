/*
 * Drops a typed or pasted chunk when the whole chunk is exactly one code point from the static
 * emojis set, and passes everything else through unchanged. The set is filled once by the static
 * initializer through addCodePoint and addCodePointRange; filter only reads it. Each call also
 * logs every UTF-16 unit of the input in hex, plus the input's char and byte lengths.
 */
package app.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import com.facebook.stetho.common.LogUtil;

import java.util.HashSet;
import java.util.Set;

public class EmojiInputFilter implements InputFilter {

    public static Set<String> emojis = new HashSet<>();
    public static Set<CodePointRange> emojiRanges = new HashSet<>();


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = 0; i < source.length(); i++) {
            LogUtil.e(Integer.toHexString(source.charAt(i)));

        }

        // On Android the default charset is UTF-8, so a single supplementary code point logs
        // length 2 and 4 bytes.
        LogUtil.e(source.toString() + " length： "
                + source.toString().length() + " ；bytes length： "
                + source.toString().getBytes().length);
        //source:即将输入的字符

        if (emojis.contains(source.toString())) {
            // Returning an empty string discards the insertion; the check uses the whole source
            // rather than start..end, so an emoji pasted together with other text does not match
            // and is kept.
            return "";
        }


        return source;
    }

    public class CodePointRange {
        public int start;
        public int end;

        @Override
        public boolean equals(Object obj) {
            // Ranges are equal when both bounds match; otherwise it falls back to reference
            // equality.
            if (obj instanceof CodePointRange) {
                CodePointRange range = (CodePointRange) obj;
                if (range.start == start && range.end == end) {
                    return true;
                }
            }

            return super.equals(obj);
        }
    }

    static {
        // Some ranges overlap, such as the two starting near 0x1f600; the set keeps one copy of
        // each string.
        addCodePointRange(emojis, 0x1f601, 0x1f64f);

        addCodePointRange(emojis, 0x2702, 0x27b0);

        addCodePointRange(emojis, 0x1f680, 0x1f6c0);

        addCodePoint(emojis, 0x24c2);

        addCodePointRange(emojis, 0x1f170, 0x1f251);

        addCodePointRange(emojis, 0x1f600, 0x1f636);

        addCodePointRange(emojis, 0x1f681, 0x1f6c5);

        addCodePointRange(emojis, 0x1f30d, 0x1f567);

        addCodePoint(emojis, 0x1f004);

        addCodePoint(emojis, 0x1f0cf);

        addCodePointRange(emojis, 0x1f300, 0x1f30d);

        addCodePointRange(emojis, 0x1f5fb, 0x1f5ff);

        addCodePoint(emojis, 0xa9);

        addCodePoint(emojis, 0xae);

        addCodePoint(emojis, 0x203c);

        addCodePoint(emojis, 0x2049);

        addCodePoint(emojis, 0x20e3);

        addCodePoint(emojis, 0x2122);

        addCodePoint(emojis, 0x2139);

        addCodePointRange(emojis, 0x2194, 0x2199);

        addCodePointRange(emojis, 0x21a9, 0x21aa);

        addCodePointRange(emojis, 0x231a, 0x231b);

        addCodePointRange(emojis, 0x23e9, 0x23ec);

        addCodePoint(emojis, 0x23f0);

        addCodePoint(emojis, 0x23f3);

        addCodePointRange(emojis, 0x25aa, 0x25ab);

        addCodePointRange(emojis, 0x25fb, 0x25fe);

        addCodePointRange(emojis, 0x2600, 0x26fe);

        addCodePointRange(emojis, 0x2934, 0x2935);

        addCodePointRange(emojis, 0x2b05, 0x2b07);

        addCodePointRange(emojis, 0x2b1b, 0x2b1c);

        addCodePoint(emojis, 0x2b50);

        addCodePoint(emojis, 0x2b55);

        addCodePoint(emojis, 0x3030);

        addCodePoint(emojis, 0x303d);

        addCodePoint(emojis, 0x3297);

        addCodePoint(emojis, 0x3299);
    }

    public static void addCodePoint(Set<String> emojis, int code) {
        if (emojis == null) return;
        // A code point above 0xFFFF becomes a two-char surrogate pair, the same form it has in
        // source, so lookups match. Only the set argument's nullness is checked; the string goes
        // into the static emojis field.
        int[] rest = new int[]{code};
        EmojiInputFilter.emojis.add(new String(rest, 0, 1));
    }

    public static void addCodePointRange(Set<String> emojis, int start, int end) {
        if (emojis == null) return;
        // Bounds are inclusive, so 0x2934 to 0x2935 adds two strings; a reversed range adds
        // nothing.
        if (start > end) return;
        for (int i = start; i <= end; i++) {
            EmojiInputFilter.emojis.add(new String(new int[]{i}, 0, 1));
        }
    }


}
