package com.zhihu.matisse;

import android.support.v4.content.FileProvider;

/**
 * Stand-in for the picker library's own file provider: the authority that the app's
 * CaptureStrategy names, for the picker's camera cell.
 */
public class MatisseFileProvider extends FileProvider {
}
