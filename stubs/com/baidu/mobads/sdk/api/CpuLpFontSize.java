// Stand-in for the Baidu mobads SDK's CpuLpFontSize (the SDK is not served here): the font size
// of a content item's landing page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
