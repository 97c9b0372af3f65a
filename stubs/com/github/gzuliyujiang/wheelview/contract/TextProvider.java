// Stand-in for AndroidPicker's wheel view (com.github.gzuliyujiang.wheelview), not served by any registry here: the text an item shows in a picker.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
