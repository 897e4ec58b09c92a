// Stand-in for TinyPinyin's dictionary type (com.github.promeg.pinyinhelper): words whose
// characters read differently from their first reading, each with its upper-case pinyin per
// character.
package com.github.promeg.pinyinhelper;

import java.util.Map;

public interface PinyinDict {
    Map<String, String[]> words();
}
