/*
 * Subclasses the androidx FileProvider without changes; @Keep stops code shrinking from removing
 * or renaming it.
 */
package com.xh.hotme.provider;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class HotmeFileProvider extends FileProvider {
}
