// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin): upper-case pinyin without tone
// (ü as V) of Chinese characters, handing on to pinyin4j, taking a character's first reading
// unless a word of a dictionary added by init() covers it; other characters stay as they are.
// Only the members the app calls.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static volatile Map<String, String[]> words = new HashMap<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) dicts.add(dict);
            return this;
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Uses the config's dictionaries from now on (replacing those of an earlier init). */
    public static void init(Config config) {
        Map<String, String[]> all = new HashMap<>();
        if (config != null) {
            for (PinyinDict dict : config.dicts) all.putAll(dict.words());
        }
        words = all;
    }

    /** The pinyin of each character of str, joined by separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null) return null;
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            int length = 0;
            for (Map.Entry<String, String[]> entry : words.entrySet()) {
                String key = entry.getKey();
                if (key.length() > length && str.startsWith(key, i)) {
                    word = entry.getValue();
                    length = key.length();
                }
            }
            if (word != null) {
                for (String syllable : word) append(out, syllable, separator);
                i += length;
            } else {
                append(out, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String part, String separator) {
        if (out.length() > 0 && separator != null) out.append(separator);
        out.append(part);
    }

    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) return readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Upper case, no tone and V make a valid combination.
        }
        return String.valueOf(c);
    }
}
